package analytics

import net.cylerel.app.core.enums.MediaType

/**
 * The app's analytics, as the view models and services call it (FirebaseAnalyticsTracker is the
 * implementation; it names this AnalyticsTracker): events, screen views, sign-in and sign-out,
 * searches, media uploads and the sync link's state.
 */
interface NetworkMonitor {
    fun logEvent(event: String)
    fun logSessionExpiry()
    fun logUserLogout()
    fun logSearch(searchTerm: String)
    fun logScreenView(screenName: String?)
    fun logZmqConnectivity(state: String?)
    fun logLogin(method: String?)
    fun setDefaultParameters()
    fun logMediaUpload(uuid: String?, size: Long, mediaType: MediaType, mimeType: String?)
    fun setUserIdentity(tenant: String, userId: Long)

    /** A screen view, under the name some screens call it by. */
    fun logScreen(screenName: String?) = logScreenView(screenName)

    /** A screen view, under the name other screens call it by. */
    fun trackScreen(screenName: String?) = logScreenView(screenName)

    /** An event, under the name some screens call it by. */
    fun trackEvent(event: String) = logEvent(event)

    /** An event (a screen shown, a tag scanned), under the name other callers use. */
    fun track(event: String) = logEvent(event)
}
