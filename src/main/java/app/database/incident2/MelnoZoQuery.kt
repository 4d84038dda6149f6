/*
 * Holds one result row with an optional user id and an optional group id.
 */
package app.database.incident2

data class MelnoZoQueryModel(val userId: Long?, val groupId: Long?)
