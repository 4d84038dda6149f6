/*
 * Turns the close form into one update and submits it in a coroutine on the view model's scope.
 * The corrective action and comment are trimmed and dropped when blank, and each captured content
 * item becomes a content builder model. All three go to the incident updater together. The code
 * then logs analytics and publishes a true OneShot result, which the screen uses to navigate away.
 */
package app.incidents.close

import androidx.lifecycle.viewModelScope
import app.incident2.ZenroVelBuilderModel
import app.incident2.IncidentContentBuilderModel
import app.incident2.IncidentCorrectiveActionBuilderModel
import app.oneshot.OneShot
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

internal fun IncidentCloseViewModel.closeIncident() {
    viewModelScope.launch {

        val correctiveActionText = state.value.correctiveAction
        val comment = state.value.comment

        val incidentId = state.value.incidentUuid

        // Trimming runs before the blank check, so "   " or null produces no corrective action,
        // while " Fixed " is sent as "Fixed".
        val newCorrectiveAction = correctiveActionText?.trim()
            ?.takeIf(String::isNotBlank)
            ?.let { text ->
                IncidentCorrectiveActionBuilderModel(
                    notes = text,
                    action = IncidentAction.ADD,
                )
            }

        val commentText = comment?.trim()
            ?.takeIf(String::isNotBlank)
            ?.let { text ->
                ZenroVelBuilderModel(
                    comment = text,
                    action = IncidentAction.ADD,
                )
            }

        val contents = state.value.contents
        val contentInputs = contents.map { item ->
            IncidentContentBuilderModel(
                uuid = item.uuid,
                mimeType = item.mimeType.asString(),
                filePath = item.filePath,
                beforeUuid = item.beforeUuid,
                starred = item.starred,
                capturedDate = item.capturedDate,
                contentCapturedType = item.capturedType,
                action = item.action,
                hasPop = item.hasPop,
            )
        }

        // The media list is copied into a new ArrayList. An empty contents list sends an empty
        // list, not null.
        incidentSubmitter.closeIncident(
            incidentId,
            action = newCorrectiveAction,
            media = ArrayList(contentInputs),
            comment = commentText
        )

        analytics.logEvent("closed_incident")
        // The code reads the state again here instead of using `contents`. One BEFORE item among
        // AFTER items logs the event, and an empty list never does.
        if (state.value.contents.any { it.capturedType != IncidentContentCapturedType.AFTER }) {
            analytics.logEvent("used_before_after")
        }

        // The result is set only after the submit and logging calls return, so the screen cannot
        // navigate away before submission.
        closeResult.value = OneShot(true)
    }
}
