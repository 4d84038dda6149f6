/*
 * Pairs an alert text with the UUID of its incident, both held as plain strings.
 */
package app.tabroot

data class EmergencyAlert(
    val alert: String,
    val incidentUuid: String
)
