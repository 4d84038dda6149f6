package app.tabroot

import kotlinx.coroutines.flow.MutableStateFlow

/** The emergency alert in force in the app (none until one is broadcast). */
object EmergencyAlertHolder {
    val current = MutableStateFlow<EmergencyAlert?>(null)
}

/**
 * The emergency alert's sender (EmergencyAlertViewModel.sender): an alert broadcast with its
 * incident becomes the app's current alert (EmergencyAlertHolder), which the incident timeline
 * marks.
 */
class ContinuationFactory {
    fun sendAlert(alert: String, incidentUuid: String?) {
        if (incidentUuid != null) EmergencyAlertHolder.current.value = EmergencyAlert(alert, incidentUuid)
    }
}
