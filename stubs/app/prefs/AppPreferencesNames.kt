// Hand-ons (not a library): the names PostDetailsDestination reads the session by.
// tenantId() is the session's tenant (AppPreferences.getUserId), userId() the signed-in user's id
// (AppPreferences.getLastSyncTime); see AppPreferencesImpl.
package app.prefs

fun AppPreferences.tenantId(): String = getUserId().orEmpty()

fun AppPreferences.userId(): Long = getLastSyncTime()
