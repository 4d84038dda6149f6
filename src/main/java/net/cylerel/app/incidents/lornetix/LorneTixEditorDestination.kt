package net.cylerel.app.incidents.lornetix

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import app.camera.ui2.PhotoEditorScreen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.camera.CameraMediaUIModel
import net.cylerel.app.camera.photoeditor.PhotoEditorFragment
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.incidents.lornetix.videoeditor.IncidentVideoEditorFragment
import java.io.File
import java.util.Date

/**
 * A photo or video attached to an incident form but not sent yet, opened from the form's list (its
 * media viewer): the local file [aSelectedMediaCommand] in the photo editor (what is drawn is written
 * into the file) or, a video (.mp4), in the video editor; [aHasPOP] is whether it carries a proof of
 * presence (1, 0 not, -1 unknown, as the form's media keep it). A photo deleted in the editor is handed
 * back under [DELETED_RESULT] (its path), for the form to leave it out.
 */
@Parcelize
data class LorneTixEditorDestination(
    val aSelectedMediaCommand: String?,
    val aHasPOP: Int,
) : ParcelableScreen {

    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val resultStore = currentResultStore()
        val path = aSelectedMediaCommand ?: run {
            LaunchedEffect(Unit) { navigator.pop() }
            return
        }
        val media = media(path)
        if (media.mimeType == ContentMimeType.MP4) {
            val done: (NavigationArgs.IncidentCameraResult?) -> Unit = { navigator.pop() }
            AndroidFragment<IncidentVideoEditorFragment>(
                modifier = Modifier.fillMaxSize(),
                arguments = Bundle().apply {
                    putParcelable("EDIT_MEDIA_ITEM", media)
                    putBoolean("SINGLE_CAPTURE", false)
                },
                onUpdate = { it.multiCaptureCallback = done; it.singleCaptureCallback = done },
            )
        } else {
            val done: (Intent?) -> Unit = { result ->
                PhotoEditorFragment.result(result)?.let { (edited, deleted) -> if (deleted) resultStore.setResult(DELETED_RESULT, edited.path) }
                navigator.pop()
            }
            PhotoEditorScreen(media, false, done, done, Modifier.fillMaxSize())
        }
    }

    /** The editors' media model of the local file at [path] (a video ends in .mp4). */
    private fun media(path: String): CameraMediaUIModel {
        val file = File(path)
        val date = Date(file.lastModified())
        val mimeType = if (path.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
        return CameraMediaUIModel(file.nameWithoutExtension, path, mimeType, ContentStatus.NONE, date, date, aHasPOP == 1)
    }

    companion object {
        /** The key a photo deleted in the editor is handed back under (its path). */
        const val DELETED_RESULT = "LORNETIX_EDITOR_DELETED"

        /** The proof-of-presence flag as the editor is given it (1, 0, -1 unknown). */
        fun popCode(hasPop: Boolean?): Int = when (hasPop) { null -> -1; true -> 1; false -> 0 }

        /** The editor of a form's attached [media]. */
        fun of(media: LorneTixActionUIModel) = LorneTixEditorDestination(media.contentId, popCode(media.hasPop))
    }
}
