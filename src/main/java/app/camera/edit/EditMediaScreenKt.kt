/*
 * Hosts the video editor fragment inside Compose. EditMediaScreen passes its inputs unchanged to
 * EditMediaContent. EditMediaContent packs the media item and the single-capture flag into the
 * fragment's argument Bundle and fills the screen with the fragment, inset from the top and bottom
 * system bars. The two navigation callbacks do not go into the Bundle; they are assigned onto the
 * fragment instance in onUpdate.
 */
package app.camera.edit

import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import net.cylerel.app.applySystemBarInsets
import net.cylerel.app.camera.CameraMediaUIModel
import net.cylerel.app.camera.videoeditor.VideoEditorFragment
import net.cylerel.app.camera.videoeditor.onNavigateBack
import net.cylerel.app.camera.videoeditor.onNavigateBackWithSingleCapture

@Composable
fun EditMediaScreen(
    mediaItem: CameraMediaUIModel,
    singleCapture: Boolean,
    navigateBack: (Any) -> Unit,
    navigateBackWithSingleCapture: (Any) -> Unit,
    modifier: Modifier.Companion = Modifier
) {
    EditMediaContent(
        mediaItem = mediaItem,
        singleCapture = singleCapture,
        onNavigateBack = navigateBack,
        navigateBackWithSingleCapture = navigateBackWithSingleCapture,
        modifier = modifier
    )
}

@Composable
fun EditMediaContent(
    mediaItem: CameraMediaUIModel,
    singleCapture: Boolean,
    onNavigateBack: (Any) -> Unit,
    navigateBackWithSingleCapture: (Any) -> Unit,
    modifier: Modifier
) {
    // A new Bundle is built on every composition and handed to AndroidFragment through its
    // arguments parameter.
    val args = Bundle().apply {
        putParcelable("EDIT_MEDIA_ITEM", mediaItem)
        putBoolean("SINGLE_CAPTURE", singleCapture)
    }

    // The remember keys are the two callbacks, so the onUpdate lambda is replaced only when a
    // caller passes a different callback; rememberFragmentState holds the fragment's saved state.
    AndroidFragment<VideoEditorFragment>(
        modifier = modifier
            .fillMaxSize()
            .applySystemBarInsets(WindowInsetsSides.Top, WindowInsetsSides.Bottom),
        fragmentState = rememberFragmentState(),
        arguments = args,
        // Hands the navigation callbacks to the hosted editor fragment
        onUpdate = remember(onNavigateBack, navigateBackWithSingleCapture) {
            { fragment ->
                fragment.onNavigateBack = onNavigateBack
                fragment.onNavigateBackWithSingleCapture = navigateBackWithSingleCapture
            }
        }
    )
}
