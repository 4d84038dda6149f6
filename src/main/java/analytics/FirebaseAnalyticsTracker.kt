/*
 * Forwards the app's analytics calls to Firebase Analytics and records most of them as INFO-level
 * Sentry breadcrumbs too. The FirebaseAnalytics instance is fetched lazily from the Application
 * through getFirebaseAnalytics, so constructing the tracker does no Firebase work. Event methods
 * put their arguments into a Bundle under fixed keys, log one named event, then add a breadcrumb.
 * setDefaultParameters and setUserIdentity instead set user properties and default event
 * parameters, and add no breadcrumb.
 */
package analytics

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import net.cylerel.app.core.enums.MediaType
import timber.log.Timber

class FirebaseAnalyticsTracker(application: Application) : NetworkMonitor
{
    val application: Application = application
    // Kotlin's default lazy is synchronized, so getInstance runs once on the first access from any
    // thread, and later reads return the same instance.
    val analyticsLazy: Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(this.application) }

    // Mirrors each analytics event as a Sentry breadcrumb
    fun addBreadcrumb(category: kotlin.String, message: kotlin.String)
    {
        val breadcrumb = Breadcrumb()
        breadcrumb.category = category
        breadcrumb.message = message
        breadcrumb.level = SentryLevel.INFO
        Sentry.addBreadcrumb(breadcrumb)
    }

    public override fun logEvent(event: kotlin.String)
    {
        // Only this method also writes a Timber debug line, and the event is logged with null
        // parameters.
        Timber.d("Analytic event: " + event)
        getFirebaseAnalytics().logEvent(event, null)
        addBreadcrumb("event", event)
    }

    public override fun logSessionExpiry()
    {
        getFirebaseAnalytics().logEvent("session_expiry", null)
        addBreadcrumb("event", "session_expiry")
    }

    public override fun logUserLogout()
    {
        getFirebaseAnalytics().logEvent("user_logout", null)
        addBreadcrumb("event", "user_logout")
    }

    public override fun logSearch(searchTerm: kotlin.String)
    {
        val analytics = getFirebaseAnalytics()
        val bundle = Bundle()
        bundle.putString("search_term", searchTerm)
        analytics.logEvent("search", bundle)
        // The breadcrumb text is the term plus " found" whatever the search returned, so "cats"
        // gives "cats found".
        addBreadcrumb("search", searchTerm + " found")
    }

    public override fun logScreenView(screenName: kotlin.String?)
    {
        val analytics = getFirebaseAnalytics()
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        analytics.logEvent("screen_view", bundle)
        // A null screenName is stored as a null Bundle value but becomes the text "null" in the
        // breadcrumb.
        addBreadcrumb("screenView", screenName.toString())
    }

    public override fun logZmqConnectivity(state: kotlin.String?)
    {
        val analytics = getFirebaseAnalytics()
        val bundle = Bundle()
        bundle.putString("value", state)
        analytics.logEvent("zmq_connectivity", bundle)
        addBreadcrumb("event", "zmq_connectivity with state " + state)
    }

    public override fun logLogin(method: kotlin.String?)
    {
        val analytics = getFirebaseAnalytics()
        val bundle = Bundle()
        bundle.putString("method", method)
        // The value parameter is fixed to online_login for every method passed in.
        bundle.putString("value", "online_login")
        analytics.logEvent("login", bundle)
        addBreadcrumb("auth", "Method: " + method + " state: online_login")
    }

    public override fun setDefaultParameters()
    {
        // The same three keys are written both as user properties and as default event parameters,
        // and the version code is turned into a String because setUserProperty takes String
        // values.
        getFirebaseAnalytics().setUserProperty("prop_app_id", "com.example.mobile")
        getFirebaseAnalytics().setUserProperty("prop_version_name", "6.7.151")
        getFirebaseAnalytics().setUserProperty("prop_version_code", 340.toString())
        val analytics = getFirebaseAnalytics()
        analytics.setDefaultEventParameters(
            bundleOf(
                "prop_app_id" to "com.example.mobile",
                "prop_version_name" to "6.7.151",
                "prop_version_code" to 340.toString()
            )
        )
    }

    public override fun logMediaUpload(uuid: kotlin.String?, size: kotlin.Long, mediaType: MediaType, mimeType: kotlin.String?)
    {
        val analytics = getFirebaseAnalytics()
        val bundle = Bundle()
        bundle.putString("media_upload_uuid", uuid)
        // The size goes in as a long, and the media type goes in as its enum name.
        bundle.putLong("media_upload_file_size", size)
        bundle.putString("media_upload_media_type", mediaType.name)
        bundle.putString("media_upload_mime_type", mimeType)
        analytics.logEvent("media_upload", bundle)
        addBreadcrumb("event", "Media upload uuid: " + uuid + ", size: " + size + ", type: " + mediaType + ", mimeType: " + mimeType)
    }

    public override fun setUserIdentity(tenant: kotlin.String, userId: kotlin.Long)
    {
        // The user ID joins the tenant and the numeric ID with @, so tenant t1 and user 42 give
        // t1@42.
        getFirebaseAnalytics().setUserId(tenant + "@" + userId)
        getFirebaseAnalytics().setUserProperty("prop_tenant_id", tenant)
        getFirebaseAnalytics().setUserProperty("prop_user_id", userId.toString())
        val analytics = getFirebaseAnalytics()
        analytics.setDefaultEventParameters(
            bundleOf(
                "prop_tenant_id" to tenant,
                "prop_user_id" to userId.toString()
            )
        )
    }

    // Reading analyticsLazy.value here creates the instance on the first call.
    fun getFirebaseAnalytics(): FirebaseAnalytics
    {
        return analyticsLazy.value
    }
}
