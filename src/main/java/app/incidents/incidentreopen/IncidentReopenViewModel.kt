package app.incidents.incidentreopen

import analytics.NetworkMonitor
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident2.IncidentUpdater
import app.oneshot.OneShot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.LocalMediaRepository
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import java.io.File
import java.util.Date
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * Reopening the incident [args] names: the reason typed, the media attached, and the reopen itself
 * (ReopenIncidentContinuation queues it with IncidentUpdater); [reopened] tells the screen to leave.
 */
class IncidentReopenViewModel(
    args: NavigationArgs.IncidentArgs,
    val repository: IncidentUpdater,
    mediaRepository: Lazy<LocalMediaRepository>,
    val analytics: NetworkMonitor,
) : ViewModel() {

    /** Made when first needed: its feature flags (RuntimeBehaviour) are not bound in the app yet. */
    val mediaRepository: LocalMediaRepository by mediaRepository

    val state = MutableStateFlow(ReopenViewState(args.uuid, null, null, emptyList()))

    val reopened = MutableLiveData<OneShot<Boolean>>()

    val reasonText = mutableStateOf("")

    fun updateReason(text: String) {
        reasonText.value = text
        state.update { it.copy(reopenReason = text) }
    }

    fun reopenIncident() {
        viewModelScope.launch { ReopenIncidentContinuation(this@IncidentReopenViewModel) }
    }

    /** A photo or video the incident camera took, added as IncidentReopenDestination adds it. */
    fun addFile(file: NavigationArgs.IncidentCameraResultItem) {
        val mimeType = if (file.filePath.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
        val model = LorneTixActionUIModel(file.filePath, File(file.filePath).nameWithoutExtension, null,
            file.capturedType, IncidentAction.ADD, mimeType, Date(), false, file.capturedDate, file.hasPOP)
        state.update { it.copy(contents = it.contents.plus(model)) }
    }

    fun removeMedia(media: LorneTixActionUIModel) {
        state.update { it.copy(contents = it.contents - media) }
    }

    /** Leaving without reopening: the attached files are removed. */
    fun removeUnusedMediaFiles() {
        val unused = ArrayList(state.value.contents)
        viewModelScope.launch { RemoveUnusedMediaFilesContinuation(this@IncidentReopenViewModel, unused) }
    }
}
