package cameraui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import camera.device.StandInCamera
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.camera.CameraMediaUIModel

/** A capture the camera just saved: its file, when it was taken and whether it carries its metadata. */
data class CapturedMedia(val path: String, val capturedAt: java.util.Date, val metadata: Boolean)

/**
 * The camera screen's state (CameraFragment): the capture just saved (handled once, then cleared),
 * a failed save, the size in MB of a file over the limit (-1.0: none), the save's progress (1.0:
 * nothing being saved) and the media taken so far.
 */
data class CameraState(
    val capturedMedia: CapturedMedia? = null,
    val saveError: Boolean = false,
    val oversizedFileSize: Double = -1.0,
    val saveProgress: Double = 1.0,
    val mediaItems: List<CameraMediaUIModel> = emptyList(),
)

/**
 * The camera screen's view model: each capture the camera saves becomes [CameraState.capturedMedia];
 * one over the 20 MB limit is dropped and its size reported instead, an unreadable one as a failed
 * save.
 */
class CameraViewModel : ViewModel() {
    val mutableState = MutableStateFlow(CameraState())
    val state: StateFlow<CameraState> get() = mutableState
    var videoEnabled: Boolean = true

    init {
        viewModelScope.launch {
            StandInCamera.captures.collect { capture ->
                val file = capture.file
                val sizeMb = file.length() / (1024.0 * 1024.0)
                mutableState.update {
                    when {
                        !file.exists() -> it.copy(saveError = true)
                        sizeMb > MAX_FILE_SIZE_MB -> it.copy(oversizedFileSize = sizeMb).also { file.delete() }
                        else -> it.copy(capturedMedia = CapturedMedia(file.path, capture.takenAt, false))
                    }
                }
            }
        }
    }

    private companion object {
        const val MAX_FILE_SIZE_MB = 20.0
    }
}
