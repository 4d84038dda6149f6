/*
 * Shows the reopen screen for one incident, identified by its UUID. Each composition folds pending
 * results from the shared result store into the view model's state: captured camera files become
 * new attachments, and a path reported deleted by the media editor is removed. Both results are
 * cleared once applied. It then hands the view model and navigation callbacks to
 * IncidentReopenScreen.
 */
package net.cylerel.app.incidents.incidentreopen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tabroot.TabShellViewModel
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.incidents.incidentreopen.IncidentReopenScreen
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import app.incidents.incidentreopen.IncidentReopenViewModel
import net.cylerel.app.core.navigation.currentResultStore

@Parcelize
data class IncidentReopenDestination(
    val incidentUuid: String
) : ParcelableScreen {
    /**
     * The UUID is part of the key, so screens for two different incidents get different keys.
     */
    override val key: String = "IncidentReopenDestination $incidentUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<TabShellViewModel>()
        // The Unit key makes this run once, when Content enters composition, and not again on
        // recomposition.
        LaunchedEffect(Unit) {
            shell.refreshAllData()
        }

        val args = NavigationArgs.IncidentArgs(uuid = incidentUuid)

        // The view model is built with the same IncidentArgs that go to the screen below.
        val vm = koinViewModel<IncidentReopenViewModel>(parameters = { parametersOf(args) })
        val resultStore = currentResultStore()
        // The value is read during composition, so each recomposition sees whatever result is
        // stored at that moment.
        val cameraResult = resultStore
            .getResult<NavigationArgs.IncidentCameraResult>("INCIDENT_CAMERA_RESULT").value
        cameraResult?.results?.forEach { result ->
            val fileName = result.filePath
            // The match is case-sensitive: "a/clip.mp4" becomes MP4, while "a/clip.mov" or
            // "a/photo.jpg" becomes JPEG.
            val mimeType =
                if (fileName.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
            // For example, "/data/IMG_01.jpg" gives the description "IMG_01".
            val description = File(result.filePath).nameWithoutExtension
            val model = LorneTixActionUIModel(
                fileName = result.filePath,
                fileDescription = description,
                previewFilePath = null,
                sensorType = result.capturedType,
                actionType = IncidentAction.ADD,
                mimeType = mimeType,
                date = Date(),
                isUploaded = false,
                capturedDate = result.capturedDate,
                hasPOP = result.hasPOP,
            )
            // update writes the new state atomically, and plus appends the model, so earlier
            // contents and earlier captures in this batch are kept.
            vm.state.update {
                it.copy(
                    contents = it.contents.plus(model)
                )
            }
        }

        // Applied once, then cleared: the store is shared, so a result left in it would reach the
        // next screen that reads the key (the incident summary).
        if (cameraResult != null) resultStore.removeResult("INCIDENT_CAMERA_RESULT")
        // A photo deleted in the media viewer's editor leaves the reopen.
        (resultStore.getResult(LorneTixEditorDestination.DELETED_RESULT).value as? String)?.let { path ->
            vm.state.value.contents.firstOrNull { it.contentId == path }?.let { vm.removeMedia(it) }
            // Cleared only when a String path was found, so the same deletion is not applied on
            // the next recomposition.
            resultStore.removeResult(LorneTixEditorDestination.DELETED_RESULT)
        }

        // navigateBack is remembered against the navigator, so the lambda stays the same object
        // across recompositions.
        IncidentReopenScreen(
            args = args,
            navigateBack = remember(navigator) { { navigator.pop() } },
            navigateToCamera = {
                navigator.push(LorneTixCameraDestination(sensorSlot = null, mediaName = null, systemCode = null, incidentUuid = incidentUuid))
            },
            // The media viewer: the tapped photo or video in its editor.
            navigateToMediaViewer = { media, item -> media.firstOrNull { it.contentId == item.url }?.let { navigator.push(LorneTixEditorDestination.of(it)) } },
            viewModel = vm
        )
    }
}
