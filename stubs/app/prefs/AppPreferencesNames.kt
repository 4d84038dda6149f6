// Hand-ons (not a library): the names PostDetailsDestination reads the session by.
// tenantId() is the session's tenant (AppPreferences.getTenantId), userId() the signed-in user's id
// (AppPreferences.getCurrentUserId); see AppPreferencesImpl.
package app.prefs

fun AppPreferences.tenantId(): String = getTenantId().orEmpty()

fun AppPreferences.userId(): Long = getCurrentUserId()

/** The signed-in user's id under the name the forms' domain code reads it by. */
fun AppPreferences.currentUserId(): Long = getCurrentUserId()
