/*
 * Immutable screen state: the fixed option texts, the chosen one (null until a card is tapped) and
 * a success flag the screen watches to navigate back.
 */
package app.emergency.ui

data class EmergencyAlertViewState(
    val alertOptions: List<String> = listOf(
        "Fire or Smoke",
        "Bomb Threat",
        "Armed Threat",
        "Gas Leak",
        "Hostile Intruder",
        "Power Outage",
        "Structural Collapse",
        "Severe Weather",
        "Hazardous Spill",
        "Earthquake/Aftershock",
        "Isolation Emergency",
        "Civil Disturbance"
    ),
    val selectedAlert: String? = null,
    val success: Boolean = false
)
