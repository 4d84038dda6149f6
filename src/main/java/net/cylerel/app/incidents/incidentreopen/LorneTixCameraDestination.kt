package net.cylerel.app.incidents.incidentreopen

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import app.camera.ui2.PhotoEditorScreen
import net.cylerel.app.camera.photoeditor.PhotoEditorFragment
import net.cylerel.app.camera.CameraMediaUIModel
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.incidents.lornetix.videoeditor.IncidentVideoEditorFragment
import app.camera.ui.CameraRoute
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import java.io.File
import java.util.Date

/**
 * The camera the reopen screen pushes for incident [incidentUuid] (missing from the first commit
 * under this name; [mediaName] and [systemCode] are what its caller passes along): the first
 * commit's camera screen (CameraRoute) for up to [sensorSlot] photos and videos (ten when not given). Done hands them back
 * as "INCIDENT_CAMERA_RESULT", each marked as its editor left it (neither before nor after the fix
 * unless the video editor marked it); back leaves no result. A listed photo opens the photo editor
 * (drawn on, or deleted), a video the incident's video editor.
 */
@Parcelize
data class LorneTixCameraDestination(
    val sensorSlot: Int?,
    val mediaName: String?,
    val systemCode: String?,
    val incidentUuid: String,
) : ParcelableScreen {
    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val resultStore = currentResultStore()
        // A listed photo opens the photo editor, a video the video editor, over the camera: what
        // they mark (before, after, neither) goes with the file, a photo deleted there is left out.
        val editing = remember { mutableStateOf<Pair<CameraMediaUIModel, Boolean>?>(null) }
        val types = remember { mutableStateMapOf<String, IncidentContentCapturedType>() }
        val deleted = remember { mutableStateListOf<String>() }
        Box {
            CameraRoute(
                captureLimit = sensorSlot ?: 10,
                mediaToCaptureLimit = sensorSlot ?: 10,
                videoEnabled = true,
                singleCapture = false,
                navigateBack = { uris: List<Uri> ->
                    // Set each time (none when nothing was taken): the reopen screen adds whatever it
                    // finds under the key when it shows again.
                    val files = uris.mapNotNull { it.path }.filter { it !in deleted }.map(::File)
                    resultStore.setResult(
                        "INCIDENT_CAMERA_RESULT",
                        files.takeIf { it.isNotEmpty() }?.let {
                            NavigationArgs.IncidentCameraResult(it.map { file ->
                                NavigationArgs.IncidentCameraResultItem(file.path, types[file.path] ?: IncidentContentCapturedType.NEITHER, Date(file.lastModified()), false)
                            })
                        },
                    )
                    navigator.pop()
                },
                onNavigateToPhotoEditor = { uris -> uris.firstOrNull()?.path?.let { editing.value = media(it) to false } },
                onNavigateToVideoEditor = { uris -> uris.firstOrNull()?.path?.let { editing.value = media(it) to true } },
            )
            editing.value?.let { (media, video) ->
                val capturedType = types[media.path] ?: IncidentContentCapturedType.NEITHER
                if (video) {
                    val done: (NavigationArgs.IncidentCameraResult?) -> Unit = { result ->
                        result?.results?.forEach { types[media.path] = it.capturedType }
                        editing.value = null
                    }
                    AndroidFragment<IncidentVideoEditorFragment>(
                        modifier = Modifier.fillMaxSize(),
                        arguments = Bundle().apply {
                            putParcelable("EDIT_MEDIA_ITEM", media)
                            putBoolean("SINGLE_CAPTURE", false)
                            putSerializable("DEFAULT_CAPTURE_TYPE", capturedType)
                        },
                        onUpdate = { it.multiCaptureCallback = done; it.singleCaptureCallback = done },
                    )
                } else {
                    // The editor draws on the photo's own file; a photo deleted there is left out.
                    val done: (android.content.Intent?) -> Unit = { result ->
                        PhotoEditorFragment.result(result)?.let { (edited, isDeleted) -> if (isDeleted) deleted += edited.path }
                        editing.value = null
                    }
                    PhotoEditorScreen(media, false, done, done, Modifier.fillMaxSize())
                }
            }
        }
    }

    /** The camera's media model of a file it took (a video ends in .mp4). */
    private fun media(path: String): CameraMediaUIModel {
        val file = File(path)
        val date = Date(file.lastModified())
        val mimeType = if (path.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
        return CameraMediaUIModel(file.nameWithoutExtension, path, mimeType, ContentStatus.NONE, date, date, false)
    }
}
