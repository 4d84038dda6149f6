package app.tasks.comments

/**
 * The task comment list's state around its comments: the task (monitor and period) they belong
 * to, whether the create button shows (a feature flag), and the comments shown translated.
 */
data class TimelineState(
    val monitorId: Long,
    val periodId: Long,
    val showCreate: Boolean,
    val translationEnabled: List<String>,
)
