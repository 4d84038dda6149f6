/*
 * Holds the summary editor's state in three holders: a MutableStateFlow of MediaFormState for the
 * form, a Compose state for the text field with its cursor, and a LiveData event that signals a
 * finished save. On creation it loads the stored summary for the incident and fills both text
 * holders. updateText keeps those two in step as the user types. updateCorrectiveAction sends the
 * trimmed text and the attached media to the incident updater, then emits the event that closes
 * the screen. The media list grows and shrinks through uiState updates, and removeUnusedMediaFiles
 * also deletes the files.
 */
package app.incidents.editsummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs
import app.oneshot.OneShot
import analytics.NetworkMonitor
import media.LocalMediaRepository
import app.incident3.IncidentDao as IncidentTimelineRepository
import app.incident2.IncidentUpdater
import app.incident2.IncidentCorrectiveActionBuilderModel
import app.incident2.IncidentContentBuilderModel
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

class EditIncidentSummaryViewModel(
    args: NavigationArgs.IncidentArgs,
    val incidentUpdater: IncidentUpdater,
    val mediaFileRemover: LocalMediaRepository,
    networkMonitor: NetworkMonitor,
    val summaryRepository: IncidentTimelineRepository
) : ViewModel() {

    /**
     * Starts with the incident uuid from args, no loaded value, empty texts and no media until the
     * load in init completes.
     */
    val uiState = MutableStateFlow(MediaFormState(args.incidentUuid, null, "", "", emptyList()))

    val busyEvent = MutableLiveData<OneShot<Boolean>>()

    val textFieldValue = mutableStateOf(TextFieldValue(""))

    init {
        networkMonitor.track("screen_close_incident")
        viewModelScope.launch {
            val summaryTxt = summaryRepository.loadAssignee(args.incidentUuid)
            val text = summaryTxt?.summary ?: ""
            // Puts a collapsed cursor at the end of the loaded text; a 12-character summary gives
            // selection 12, and a missing summary gives 0.
            val newVal = TextFieldValue(text = text, selection = TextRange(summaryTxt?.summary?.length ?: 0))
            textFieldValue.value = newVal

            // Uses copy inside update, so any media added before the load finishes are kept.
            uiState.update { current ->
                current.copy(
                    value = summaryTxt,
                    text = text,
                    correctiveActionText = summaryTxt?.summary ?: ""
                )
            }
        }
    }

    /**
     * Saving reads uiState.text rather than the text field state, so skipping the second update
     * would save stale text.
     */
    fun updateText(value: TextFieldValue) {
        textFieldValue.value = value
        uiState.update { it.copy(text = value.text) }
    }

    /**
     * Saves the edited summary as the incident's corrective action (the one read is replaced),
     * then leaves the screen.
     */
    fun updateCorrectiveAction() {
        // The form is read before launching, so the save uses the state at the moment of the tap.
        val form = uiState.value
        viewModelScope.launch {
            incidentUpdater.updateCorrectiveActions(
                form.incidentUuid,
                IncidentCorrectiveActionBuilderModel(aiGenerated = false, notes = form.text.trim(), action = IncidentAction.ADD),
                // The photos and videos of the fix go with it (mapped as the close maps its media).
                ArrayList(form.media.map {
                    IncidentContentBuilderModel(uuid = it.uuid, mimeType = it.mimeType.asString(), filePath = it.filePath, beforeUuid = it.beforeUuid,
                        starred = it.starred, capturedDate = it.capturedDate, contentCapturedType = it.capturedType, action = it.action, hasPop = it.hasPop)
                }),
                form.value?.uuid,
            )
            // Emitted only after updateCorrectiveActions returns; if that call throws, no event is
            // sent and the screen stays open.
            busyEvent.value = OneShot(true)
        }
    }

    /**
     * List minus removes the first element equal to the given model.
     */
    fun removeMedia(media: LorneTixActionUIModel) = uiState.update { it.copy(media = it.media - media) }

    /** Photos and videos the incident camera took, attached to the summary. */
    fun addMedia(media: List<LorneTixActionUIModel>) = uiState.update { it.copy(media = it.media + media) }

    /** Leaving without saving: the media attached here are dropped and their files removed. */
    fun removeUnusedMediaFiles() {
        // The list is captured before it is cleared, so the UI drops the media at once while the
        // deletions still have the paths to work on.
        val unused = uiState.value.media
        uiState.update { it.copy(media = emptyList()) }
        viewModelScope.launch { unused.forEach { mediaFileRemover.clearMedia(it.id, it.path) } }
    }
}
