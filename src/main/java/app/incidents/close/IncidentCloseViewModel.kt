/*
 * Holds the close screen's state. A `MutableStateFlow` of `OldCloseViewState` starts from the
 * navigation args with no source, text or media. Compose text state holds the typed values, and a
 * LiveData carries the one-time close result. On creation the view model logs a screen view and
 * fills in the incident's source from the DAO. `addPhoto` appends camera results to the contents.
 * The `closeIncident` and `removeUnusedMediaFiles` extensions read this same state to submit the
 * close or delete files.
 */
package app.incidents.close

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.NetworkMonitor
import app.incident2.IncidentUpdater
import app.oneshot.OneShot
import app.incident3.IncidentDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.LocalMediaRepository
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import java.io.File
import java.util.Date

class IncidentCloseViewModel(
    args: NavigationArgs.IncidentArgs,
    val incidentSubmitter: IncidentUpdater,
    val mediaRemover: LocalMediaRepository,
    val analytics: NetworkMonitor,
    private val incidentRepository: IncidentDao,
) : ViewModel() {

    val state = MutableStateFlow(
        OldCloseViewState(
            incidentUuid = args.incidentUuid,
            source = IncidentSource.NONE,
            correctiveAction = null,
            comment = null,
            contents = emptyList()
        )
    )
    val closeResult = MutableLiveData<OneShot<Boolean>?>()
    val commentText = mutableStateOf("")
    val correctiveActionText = mutableStateOf("")

    init {
        analytics.logScreenView("screen_close_incident")

        // Fills in where the incident came from once it has been loaded
        viewModelScope.launch {
            // `first()` suspends until the DAO emits once. A null incident leaves the source as
            // NONE, which the screen treats as a non-Twitter close.
            state.update {
                it.copy(
                    source = incidentRepository.observeIncident(args.incidentUuid).first()?.source
                        ?: IncidentSource.NONE
                )
            }
        }
    }

    /** A photo or video the incident camera took, added as OldIncidentCloseDestination adds it. */
    fun addPhoto(image: NavigationArgs.IncidentCameraResultItem) {
        // Only a lowercase ".mp4" suffix counts as video. "clip.MP4" or "a.png" is tagged JPEG.
        val mimeType = if (image.filePath.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
        // The second argument is the file name without its extension, so "/files/abc.jpg" gives
        // "abc".
        val item = LorneTixActionUIModel(image.filePath, File(image.filePath).nameWithoutExtension, null,
            image.capturedType, IncidentAction.ADD, mimeType, Date(), false, image.capturedDate, image.hasPOP)
        // `copy` with a new list makes the flow emit to collectors. The same path added twice
        // appears twice.
        state.update { it.copy(contents = it.contents + item) }
    }
}
