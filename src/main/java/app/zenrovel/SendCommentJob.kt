/*
 * Sends the trimmed comment held by the view model as a single ADD action for its incident, then
 * posts Event(true) to the view model's events.
 */
package app.zenrovel

import app.event.Event
import app.incident.IncidentActionRequest
import net.cylerel.app.core.enums.incident.IncidentAction
import kotlinx.coroutines.CoroutineScope
import app.incident.sendIncidentActions

class SendCommentJob(
    private val viewModel: ZenroVelViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val commentText = viewModel.commentText.value.comment.trim().toString()
        val incidentId = viewModel.commentText.value.incidentUuid
        val action = IncidentAction.ADD
        val list = listOf(IncidentActionRequest(null, commentText, action))

        // Event(true) is posted only after this call returns. If the call throws, no event
        // follows.
        viewModel.repository.sendIncidentActions(incidentId, list)
        viewModel.events.postValue(Event(true))
    }
}
