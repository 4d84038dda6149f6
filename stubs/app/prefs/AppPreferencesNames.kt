// Hand-on (not a library): the name PostDetailsDestination reads the session's tenant by
// (AppPreferences.getTenantId, empty when no session is stored); see AppPreferencesImpl.
package app.prefs

fun AppPreferences.tenantId(): String = getTenantId().orEmpty()
