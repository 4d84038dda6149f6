/*
 * Creates an incident for the selected alert, sends the alert with that incident's id, then marks
 * the state successful; a throw leaves success unset.
 */
package app.emergency.ui

import kotlinx.coroutines.flow.update

suspend fun BroadcastAlertCoroutine(viewModel: EmergencyAlertViewModel) {
    val sender = viewModel.sender
    val incidentUuid = viewModel.repository.createIncident(
        viewModel.state.value.selectedAlert
    )
    sender.sendAlert(
        viewModel.state.value.selectedAlert.orEmpty(),
        incidentUuid
    )
    viewModel.mutableState.update { it.copy(success = true) }
}
