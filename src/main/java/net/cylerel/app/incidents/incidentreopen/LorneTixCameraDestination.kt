package net.cylerel.app.incidents.incidentreopen

import android.net.Uri
import androidx.compose.runtime.Composable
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
 * under this name; [sensorSlot], [mediaName] and [systemCode] are what its caller passes along): the
 * first commit's camera screen (CameraRoute) for up to ten photos and videos. Done hands them back
 * as "INCIDENT_CAMERA_RESULT", marked neither before nor after the fix; back leaves no result. A
 * listed photo or video opens nothing (the first commit has no editor for them).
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
        CameraRoute(
            captureLimit = 10,
            mediaToCaptureLimit = 10,
            videoEnabled = true,
            singleCapture = false,
            navigateBack = { uris: List<Uri> ->
                // Set each time (none when nothing was taken): the reopen screen adds whatever it
                // finds under the key when it shows again.
                val files = uris.mapNotNull { it.path }.map(::File)
                resultStore.setResult(
                    "INCIDENT_CAMERA_RESULT",
                    files.takeIf { it.isNotEmpty() }?.let {
                        NavigationArgs.IncidentCameraResult(it.map { file ->
                            NavigationArgs.IncidentCameraResultItem(file.path, IncidentContentCapturedType.NEITHER, Date(file.lastModified()), false)
                        })
                    },
                )
                navigator.pop()
            },
            onNavigateToPhotoEditor = {},
            onNavigateToVideoEditor = {},
        )
    }
}
