/*
 * Holds one corrective action row: the uuid, nullable text and the aiGenerated flag.
 */
package app.incident3

data class IncidentCorrectiveActionQueryModel(
    val uuid: String,
    val text: String?,
    val aiGenerated: Boolean
)
