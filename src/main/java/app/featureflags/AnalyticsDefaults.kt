package app.featureflags

/**
 * The feature flags the app reads (LaunchDarkly flag keys, [key]) with the value used when the
 * flag service has none. Boolean flags are off by default; [defaultValue] is the fallback of the
 * int flags (MEDIA_UPLOAD_BATCH_SIZE). DEFAULT and DEFAULT_FIELD stand for no particular flag.
 */
enum class AnalyticsDefaults(private val keyName: String, @JvmField val defaultValue: Int = 0) : FeatureFlag {
    DEFAULT("default"),
    DEFAULT_FIELD("default-field"),
    AI_CORRECTIVE_ACTION("ai-corrective-action"),
    APP_START_EVENT("app-start-event"),
    DISABLE_FORM_PAGE_SAVING("disable-form-page-saving"),
    DWELL_EVENTS("dwell-events"),
    FIRESTORE_POSTS("firestore-posts"),
    FOREGROUND_SERVICE_DEMO("foreground-service-demo"),
    MEDIA_UPLOAD_BATCH_SIZE("media-upload-batch-size", 1),
    MODERATION_FEATURES("moderation-features"),
    OAUTH_JWT("oauth-jwt"),
    ONSITE("onsite"),
    POSTS_FEATURE("posts-feature"),
    SHOW_RESET_USER_GUIDE("show-reset-user-guide"),
    SMART_TASKS("smart-tasks"),
    TAG_EDITING("tag-editing"),
    TASK_COMMENT_CREATION("task-comment-creation"),
    TASK_SYNC("task-sync"),
    TRANSLATION("translation"),
    UPLOAD_HUB_EVENTS("upload-hub-events"),
    USER_GUIDE("user-guide"),
    featureFlag("feature-flag"),
    recommendationsFeature("recommendations-feature");

    /** The LaunchDarkly flag key. */
    override fun getKey(): String = keyName

    /** The value a boolean flag has when the flag service has none: off. */
    override fun isEnabled(): Boolean = false

    /** The flag key, as LaunchDarklyProvider asks for it. */
    val flagKey: String get() = key

    /** The default of a boolean flag, as LaunchDarklyProvider passes it on. */
    val isFlagEnabled: Boolean get() = isEnabled()
}
