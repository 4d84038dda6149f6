/*
 * Sends the reopen request built from the view model's current state, then logs analytics and
 * signals the screen. Each step reads state.value again, so changes made while the call suspends
 * can affect the later checks.
 */
package app.incidents.incidentreopen

import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

import app.incident2.ZenroVelBuilderModel
import app.incident2.IncidentContentBuilderModel
import app.oneshot.OneShot

suspend fun ReopenIncidentContinuation(
    viewModel: IncidentReopenViewModel
) {
    // Surrounding whitespace is trimmed, and a null reason stays null.
    val reason = viewModel.state.value.reopenReason?.trim()
    val uuid = viewModel.state.value.incidentUuid
    val comment = ZenroVelBuilderModel(
        null,
        reason,
        IncidentAction.ADD,
    )
    val imagesToUpload = viewModel.state.value.contents.map { mediaFile ->
        IncidentContentBuilderModel(
            uuid = mediaFile.uuid,
            mimeType = mediaFile.mimeType.asString(),
            filePath = mediaFile.filePath,
            beforeUuid = mediaFile.beforeUuid,
            starred = mediaFile.starred,
            capturedDate = mediaFile.capturedDate,
            contentCapturedType = mediaFile.contentCapturedType,
            action = mediaFile.action,
            hasPop = mediaFile.hasPop,
        )
    }

    viewModel.repository.reopenIncident(uuid, comment, imagesToUpload)

    // The event is logged at most once per reopen, when any item has a captured type other than
    // NEITHER; an exception from reopenIncident skips this step and the signal below.
    if (viewModel.state.value.contents.any {
            it.contentCapturedType != IncidentContentCapturedType.NEITHER
        }
    ) {
        viewModel.analytics.logEvent("used_before_after")
    }

    // postValue hands the value to the main thread, where the screen's effect navigates back.
    viewModel.reopened.postValue(OneShot(true))

}
