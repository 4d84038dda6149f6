package net.cylerel.app.admin.sensors

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.camera.ui.CameraRoute
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.rememberNavigationResultStore
import java.io.File
import java.util.Date

/**
 * The camera the tag form and the task comment writer push (missing from the first commit under this name): the first
 * commit's camera screen (CameraRoute, hosting CameraFragment) for photos only, up to
 * [selectionLimit]; with a limit of one a photo is handed back as soon as it is taken (the first
 * commit has no photo editor to open). The photos taken go back as "CAMERA_RESULT"; back without a
 * photo leaves no result (the form keeps its photo).
 */
@Parcelize
data class CameraDestination(
    val selectionLimit: Int,
) : ParcelableScreen {
    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val resultStore = rememberNavigationResultStore()
        val handBack: (List<android.net.Uri>) -> Unit = { uris ->
            // Set each time (none when nothing was taken): a screen that reads the key each time it
            // shows (the task comment writer) then adds nothing twice.
            val files = uris.mapNotNull { it.path }.map(::File)
            resultStore.setResult(
                "CAMERA_RESULT",
                files.takeIf { it.isNotEmpty() }?.let {
                    NavigationArgs.CameraResult(it.map { file -> NavigationArgs.CameraResultItem(file.path, Date(file.lastModified()), false) })
                },
            )
            navigator.pop()
        }
        CameraRoute(
            captureLimit = selectionLimit,
            mediaToCaptureLimit = selectionLimit,
            videoEnabled = false,
            singleCapture = selectionLimit == 1,
            navigateBack = handBack,
            onNavigateToPhotoEditor = handBack,
            onNavigateToVideoEditor = handBack,
        )
    }
}
