/*
 * Lookup failure carrying the uuid for which no stored user was found.
 */
package app.user

data class UserNotFound(val uuid: String) : UserLookupError()
