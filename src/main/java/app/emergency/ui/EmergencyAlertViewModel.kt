package app.emergency.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident2.IncidentUpdater
import app.tabroot.ContinuationFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The emergency alert screen's view model: the alert type picked, and its broadcast
 * (BroadcastAlertCoroutine: the alert incident is created through the incident event writer, then
 * the alert is sent with its incident).
 */
class EmergencyAlertViewModel(
    incidentUpdater: IncidentUpdater,
    continuationFactory: ContinuationFactory,
) : ViewModel() {

    /** Creates the alert's incident. */
    val repository: IncidentUpdater = incidentUpdater

    /** Sends the alert. */
    val sender: ContinuationFactory = continuationFactory

    val mutableState = MutableStateFlow(EmergencyAlertViewState())
    val state: StateFlow<EmergencyAlertViewState> = mutableState

    fun selectAlert(alert: String) = mutableState.update { it.copy(selectedAlert = alert) }

    fun broadcastAlert() {
        viewModelScope.launch { BroadcastAlertCoroutine(this@EmergencyAlertViewModel) }
    }
}

/** `repository.createIncident(alert)` (BroadcastAlertCoroutine): the emergency alert's incident, its uuid. */
suspend fun IncidentUpdater.createIncident(alert: String?): String? = createEmergencyAlert(alert)
