/*
 * Hosts CameraFragment inside Compose. CameraRoute forwards everything unchanged to CameraScreen.
 * CameraScreen packs the limits and flags into the fragment's arguments and, in onUpdate, hands
 * the fragment the navigation callbacks. It also points the back-press check at the fragment. On
 * back, if the fragment reports captured media, a discard dialog is shown first. Otherwise the
 * screen navigates back right away. Both back paths pass an empty URI list.
 */
package app.camera.ui

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import app.content.firestore.AlertDialogHost
import app.startup.BackHandlerHost
import net.cylerel.app.R
import net.cylerel.app.applySystemBarInsets
import net.cylerel.app.camera.CameraFragment

@Composable
fun CameraRoute(
    captureLimit: Int,
    mediaToCaptureLimit: Int,
    videoEnabled: Boolean,
    singleCapture: Boolean,
    navigateBack: (List<Uri>) -> Unit,
    onNavigateToPhotoEditor: (List<Uri>) -> Unit,
    onNavigateToVideoEditor: (List<Uri>) -> Unit,
    modifier: Modifier = Modifier,
) {
    CameraScreen(
        captureLimit = captureLimit,
        mediaToCaptureLimit = mediaToCaptureLimit,
        videoEnabled = videoEnabled,
        singleCapture = singleCapture,
        onNavigateBack = navigateBack,
        onNavigateToPhotoEditor = onNavigateToPhotoEditor,
        onNavigateToVideoEditor = onNavigateToVideoEditor,
        modifier = modifier
    )
}

@Composable
fun CameraScreen(
    captureLimit: Int,
    mediaToCaptureLimit: Int,
    videoEnabled: Boolean,
    singleCapture: Boolean,
    onNavigateBack: (List<Uri>) -> Unit,
    onNavigateToPhotoEditor: (List<Uri>) -> Unit,
    onNavigateToVideoEditor: (List<Uri>) -> Unit,
    modifier: Modifier,
) {
    // Replaced by the fragment's own check once it is attached.
    var hasCapturedMedia: () -> Boolean = remember { { false } }
    // Remembered, so the dialog stays open across recompositions until confirm or dismiss clears
    // it.
    val showAlertMessage = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    BackHandlerHost {
        // Until onUpdate has run, this returns false, so back goes straight out.
        if (hasCapturedMedia()) {
            showAlertMessage.value = true
        } else {
            // Nothing was captured, so no URIs are returned.
            onNavigateBack(emptyList())
        }
    }
    if (showAlertMessage.value) {
        // Confirming discards the captured media by returning an empty list. Dismissing only hides
        // the dialog.
        AlertDialogHost(
            onConfirm = {
                showAlertMessage.value = false
                onNavigateBack(emptyList())
            },
            onDismiss = { showAlertMessage.value = false },
            titleRes = R.string.camera_discard_title,
            messageRes = R.string.camera_discard_message,
        )
    }
    // Built on every recomposition and passed as the fragment's arguments under these keys.
    val viewArguments = Bundle().apply{
        this.putInt("MEDIA_CAPTURE_LIMIT", captureLimit)
        this.putInt("MEDIA_TO_CAPTURE_LIMIT", mediaToCaptureLimit)
        this.putBoolean("VIDEO_ENABLED", videoEnabled)
        this.putBoolean("SINGLE_CAPTURE", singleCapture)
    }
    // Fills the available space and pads for both the top and bottom system bars.
    val m1 = modifier.fillMaxSize().applySystemBarInsets(WindowInsetsSides.Top, WindowInsetsSides.Bottom)
    // Runs with the attached fragment and routes its navigation through the Compose callbacks. It
    // also lets the back handler ask the fragment whether media was captured.
    val cameraCallback: (CameraFragment) -> Unit = { fragment ->
        fragment.onNavigateBack = onNavigateBack
        fragment.onNavigateToPhotoEditor = onNavigateToPhotoEditor
        fragment.onNavigateToVideoEditor = onNavigateToVideoEditor
        hasCapturedMedia = { fragment.hasCapturedMedia() }
    }
    AndroidFragment<CameraFragment>(
        modifier = m1,
        arguments = viewArguments,
        onUpdate = cameraCallback,
    )
}
