package app.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.LoginMethod
import net.cylerel.app.core.enums.OnSiteViewType

/**
 * The app's settings, kept in one SharedPreferences file. Every accessor pair reads and writes one
 * key, so what is stored is what is read back. What some accessors carry, as their callers use
 * it, is noted on each:
 * - [getClusterUrl]: the base URL of the tenant's server (the cluster URL of the session, stored
 *   by [saveUserSession]); callers build `"$clusterUrl/api/v1/..."` from it.
 * - [getAccessToken]: the access token sent as `Bearer` (app/auth2, stored by [setAccessToken]).
 * - [getRefreshToken]: the OAuth refresh token.
 * - [getTenantId]: the tenant of the session (stored by [saveUserSession]).
 * - [getCurrentUserId]: the signed-in user's numeric id (the second value of [saveLocation], which
 *   app/login2/AuthRepository stores at sign-in from the token).
 * - [getApiBaseUrl]: the address of the app's backend before a session exists (OAuth, tenant
 *   lookup, hub, AI); set once by whoever installs the app (here: the start command and tests).
 */
class AppPreferencesImpl(application: Application) : AppPreferences {

    private val prefs: SharedPreferences =
        application.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    private fun string(key: String): String? = prefs.getString(key, null)
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    private fun longOrNull(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0) else null
    private fun putLongOrNull(key: String, value: Long?) =
        prefs.edit().apply { if (value == null) remove(key) else putLong(key, value) }.apply()
    private fun flag(key: String, default: Boolean) = prefs.getBoolean(key, default)
    private fun putFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    private fun <E : Enum<E>> enum(key: String, type: Class<E>): E? =
        string(key)?.let { name -> type.enumConstants?.firstOrNull { it.name == name } }

    // Session

    /**
     * Stores the session that a token exchange gives (app/auth2/TokenRefresher): the tenant, the
     * cluster URL of the tenant's server (read back by [getClusterUrl]), when the access token
     * expires, and the content URL.
     */
    override fun saveUserSession(tenant: String?, clusterUrl: String?, expiresAt: Long?, contentUrl: String?) {
        prefs.edit()
            .putString(KEY_TENANT, tenant)
            .putString(KEY_SERVER_BASE_URL, clusterUrl)
            .putString(KEY_CONTENT_URL, contentUrl)
            .apply { if (expiresAt == null) remove(KEY_EXPIRES_AT) else putLong(KEY_EXPIRES_AT, expiresAt) }
            .apply()
    }

    /** Forgets the session: tokens, tenant, user, server and expiry. Settings stay. */
    override fun clearSession() {
        prefs.edit()
            .remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).remove(KEY_SESSION_TOKEN)
            .remove(KEY_TENANT).remove(KEY_SERVER_BASE_URL).remove(KEY_CONTENT_URL)
            .remove(KEY_EXPIRES_AT).remove(KEY_USER_NUMBER).remove(KEY_AUTH_TOKEN)
            .apply()
    }

    override fun isLoggedIn(): Boolean = !getAccessToken().isNullOrEmpty()

    /** The access token (sent as `Bearer` by app/auth2). */
    override fun getAccessToken(): String? = string(KEY_ACCESS_TOKEN)
    override fun setAccessToken(str: String?) = put(KEY_ACCESS_TOKEN, str)

    override fun getRefreshToken(): String? = string(KEY_REFRESH_TOKEN)
    override fun setRefreshToken(str: String?) = put(KEY_REFRESH_TOKEN, str)

    override fun getSessionToken(): String? = string(KEY_SESSION_TOKEN)
    override fun setSessionTokenValue(str: String?) = put(KEY_SESSION_TOKEN, str)

    override fun getAuthToken(): String? = string(KEY_AUTH_TOKEN)

    /** The base URL of the tenant's server: the cluster URL stored by [saveUserSession]. */
    override fun getClusterUrl(): String? = string(KEY_SERVER_BASE_URL)
    override fun setClusterUrl(str: String?) = put(KEY_SERVER_BASE_URL, str)

    /** The tenant of the session. */
    override fun getTenantId(): String? = string(KEY_TENANT)
    override fun setTenantId(str: String?) = put(KEY_TENANT, str)

    /** The signed-in user's numeric id (0 when none). */
    override fun getCurrentUserId(): Long = prefs.getLong(KEY_USER_NUMBER, 0)

    override fun getApiBaseUrl(): String? = string(KEY_API_BASE_URL)
    override fun setApiBaseUrl(str: String?) = put(KEY_API_BASE_URL, str)

    // Sign-in

    override fun getUsername(): String? = string(KEY_USERNAME)
    override fun setUsername(str: String?) = put(KEY_USERNAME, str)
    /** The user name of the sign-in (its login, an e-mail address), read back by [getUsername]. */
    override fun setUserEmail(email: String?) = put(KEY_USERNAME, email)
    override fun getPassword(): String? = string(KEY_PASSWORD)
    override fun setPassword(str: String?) = put(KEY_PASSWORD, str)
    override fun getLoginMethod(): LoginMethod? = enum(KEY_LOGIN_METHOD, LoginMethod::class.java)
    override fun setLoginMethod(loginMethod: LoginMethod?) = put(KEY_LOGIN_METHOD, loginMethod?.name)
    override fun isRememberMe(): Boolean = flag(KEY_REMEMBER_ME, false)
    override fun setRememberMe(value: Boolean) = putFlag(KEY_REMEMBER_ME, value)
    override fun setBiometricEnabled(value: Boolean) = putFlag(KEY_BIOMETRIC, value)
    override fun getFcmToken(): String? = string(KEY_FCM_TOKEN)
    override fun setFcmToken(str: String?) = put(KEY_FCM_TOKEN, str)
    override fun hasAcceptedTerms(): Boolean = flag(KEY_ACCEPTED_TERMS, false)
    override fun isFirstLaunch(): Boolean = flag(KEY_FIRST_LAUNCH, true)
    override fun setFirstLaunch(value: Boolean) = putFlag(KEY_FIRST_LAUNCH, value)

    // Sites and views

    override fun getSelectedSiteId(): Long? = longOrNull(KEY_SELECTED_SITE)
    override fun setSelectedSiteId(siteId: Long?) = putLongOrNull(KEY_SELECTED_SITE, siteId)
    override fun getLastSiteId(): Long? = longOrNull(KEY_LAST_SITE)
    override fun getDefaultSiteId(): Long? = longOrNull(KEY_DEFAULT_SITE)

    override fun getOnSiteViewType(): OnSiteViewType? = enum(KEY_ONSITE_VIEW_TYPE, OnSiteViewType::class.java)

    /** Stores the on-site view: its kind, the site it was chosen for ([getLastSiteId]) and the type. */
    override fun saveOnSiteView(viewType: String?, siteId: Long, sortType: OnSiteViewType?) {
        prefs.edit()
            .putString(KEY_ONSITE_VIEW, viewType)
            .putLong(KEY_LAST_SITE, siteId)
            .putString(KEY_ONSITE_VIEW_TYPE, sortType?.name)
            .apply()
    }

    override fun getIncidentFeedSortType(): IncidentFeedSortType? =
        enum(KEY_INCIDENT_SORT_ORDER, IncidentFeedSortType::class.java)

    override fun saveIncidentFeedSort(sortField: String?, version: Long, sortOrder: IncidentFeedSortType?) {
        prefs.edit()
            .putString(KEY_INCIDENT_SORT_FIELD, sortField)
            .putLong(KEY_INCIDENT_SORT_VERSION, version)
            .putString(KEY_INCIDENT_SORT_ORDER, sortOrder?.name)
            .apply()
    }

    override fun saveLocation(sessionToken: String?, userId: Long, timestamp: Long) {
        prefs.edit()
            .putString(KEY_LOCATION_SESSION, sessionToken)
            .putLong(KEY_USER_NUMBER, userId)
            .putLong(KEY_LOCATION_TIME, timestamp)
            .apply()
    }

    override fun setLocationEnabled(value: Boolean) = putFlag(KEY_LOCATION_ENABLED, value)

    // Display

    override fun getLanguage(): String? = string(KEY_LANGUAGE)
    override fun setLanguage(str: String?) = put(KEY_LANGUAGE, str)

    override fun getTheme(): Theme = enum(KEY_THEME, Theme::class.java) ?: DEFAULT_THEME
    override fun getSelectedTheme(): Theme = getTheme()
    override fun setTheme(theme: Theme?) = put(KEY_THEME, theme?.name)

    override fun isNotificationsEnabled(): Boolean = flag(KEY_NOTIFICATIONS, true)
    override fun setNotificationsEnabled(value: Boolean) = putFlag(KEY_NOTIFICATIONS, value)

    override fun isVibrateOnBeaconScan(): Boolean = flag(KEY_VIBRATE_BEACON, true)
    override fun setVibrateOnBeaconScan(value: Boolean) = putFlag(KEY_VIBRATE_BEACON, value)
    override fun isVibrateOnNfcScan(): Boolean = flag(KEY_VIBRATE_NFC, true)
    override fun setVibrateOnNfcScan(value: Boolean) = putFlag(KEY_VIBRATE_NFC, value)

    companion object {
        const val FILE = "cylerel_settings"
        private val DEFAULT_THEME = Theme.LIGHT

        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_SESSION_TOKEN = "session_token"
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_TENANT = "tenant"
        private const val KEY_SERVER_BASE_URL = "server_base_url"
        private const val KEY_CONTENT_URL = "content_url"
        private const val KEY_EXPIRES_AT = "expires_at"
        private const val KEY_USER_NUMBER = "user_number"
        private const val KEY_API_BASE_URL = "api_base_url"
        private const val KEY_USERNAME = "username"
        private const val KEY_PASSWORD = "password"
        private const val KEY_LOGIN_METHOD = "login_method"
        private const val KEY_REMEMBER_ME = "remember_me"
        private const val KEY_BIOMETRIC = "biometric_enabled"
        private const val KEY_FCM_TOKEN = "fcm_token"
        private const val KEY_ACCEPTED_TERMS = "accepted_terms"
        private const val KEY_FIRST_LAUNCH = "first_launch"
        private const val KEY_SELECTED_SITE = "selected_site_id"
        private const val KEY_LAST_SITE = "last_site_id"
        private const val KEY_DEFAULT_SITE = "default_site_id"
        private const val KEY_ONSITE_VIEW = "onsite_view"
        private const val KEY_ONSITE_VIEW_TYPE = "onsite_view_type"
        private const val KEY_INCIDENT_SORT_FIELD = "incident_sort_field"
        private const val KEY_INCIDENT_SORT_VERSION = "incident_sort_version"
        private const val KEY_INCIDENT_SORT_ORDER = "incident_sort_order"
        private const val KEY_LOCATION_SESSION = "location_session"
        private const val KEY_LOCATION_TIME = "location_time"
        private const val KEY_LOCATION_ENABLED = "location_enabled"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_THEME = "theme"
        private const val KEY_NOTIFICATIONS = "notifications_enabled"
        private const val KEY_VIBRATE_BEACON = "vibrate_on_beacon_scan"
        private const val KEY_VIBRATE_NFC = "vibrate_on_nfc_scan"
    }
}
