package cameraui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import camera.device.StandInCamera
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.camera.ui.addMediaFromUris
import net.cylerel.app.camera.CameraMediaUIModel
import java.io.File

/** A capture the camera just saved: its file, when it was taken and whether it carries its metadata. */
data class CapturedMedia(val path: String, val capturedAt: java.util.Date, val metadata: Boolean)

/**
 * The camera screen's state (CameraFragment): the capture just saved (handled once, then cleared),
 * a failed save, the size in MB of a file over the limit (-1.0: none), the save's progress (1.0:
 * nothing being saved), the media taken so far, and whether a picked item of no image or video
 * type was met (addMediaFromUris).
 */
data class CameraState(
    val capturedMedia: CapturedMedia? = null,
    val saveError: Boolean = false,
    val oversizedFileSize: Double = -1.0,
    val saveProgress: Double = 1.0,
    val mediaItems: List<CameraMediaUIModel> = emptyList(),
    val loading: Boolean = false,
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
    val uiState: MutableStateFlow<CameraState> get() = mutableState

    /** Picked videos are taken when the camera takes videos (the picker offers them only then). */
    val saveToGallery: Boolean get() = videoEnabled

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

    /** Media picked from the gallery (the camera's photo picker, PhotoPickerCallback). */
    fun addPhotos(uris: List<*>, context: Context) {
        viewModelScope.launch { addMediaFromUris(uris.map { it as Uri }, context, this@CameraViewModel) }
    }

    fun getMimeType(context: Context, uri: Uri): String? = context.contentResolver.getType(uri)

    suspend fun addImage(context: Context, uri: Uri, date: java.util.Date, metadata: Boolean) = add(context, uri, date, metadata, "jpg")

    suspend fun addVideo(context: Context, uri: Uri, date: java.util.Date, metadata: Boolean) = add(context, uri, date, metadata, "mp4")

    /**
     * Copies the item into the camera's folder and hands it on as a capture, once the one before
     * it has been taken by the screen.
     */
    private suspend fun add(context: Context, uri: Uri, date: java.util.Date, metadata: Boolean, extension: String) {
        val folder = File(context.filesDir, "camera").apply { mkdirs() }
        val file = File(folder, "PICK_${System.nanoTime()}.$extension")
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        mutableState.first { it.capturedMedia == null }
        mutableState.update { it.copy(capturedMedia = CapturedMedia(file.path, date, metadata)) }
    }

    private companion object {
        const val MAX_FILE_SIZE_MB = 20.0
    }
}
