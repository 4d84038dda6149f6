/*
 * Shows the incident close flow for one incident UUID as a navigation screen. On entry it starts a
 * shared data refresh and gets a close view model built with the incident's args. It then merges
 * pending results from the result store into that model's state before drawing
 * IncidentCloseScreen, whose callbacks push other destinations. Each result is removed from the
 * store once applied, so it is handled only once. Parcel support stores only the UUID.
 */
package net.cylerel.app.incidents.incidentclose.old

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.incidents.close.IncidentCloseScreen
import app.incidents.close.IncidentCloseViewModel
import app.incidents.close.removeMedia
import androidx.compose.ui.Modifier
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.update
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.zenrovel.ZenroVelDestination
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import net.cylerel.app.incidents.lornetix.invoke
import net.cylerel.app.tabroot.HomeScreenTabbedScreenDestination
import net.cylerel.app.incidents.incidentreopen.LorneTixCameraDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.tabroot.TabShellViewModel
import net.cylerel.app.core.navigation.currentResultStore

data class OldIncidentCloseDestination(val incidentUuid: String) :
    ParcelableScreen {

    /**
     * The UUID is part of the key, so closes for different incidents count as separate screens.
     */
    override val key: ScreenKey
        get() = "OldIncidentCloseDestination $incidentUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: TabShellViewModel = koinInject()
        // With a Unit key, the refresh runs once when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.refreshAllData()
        }

        val args = NavigationArgs.IncidentArgs(incidentUuid)
        // parametersOf passes the incident args into the view model's construction, which ties the
        // model to this incident.
        val codeVm: IncidentCloseViewModel = koinViewModel(
            parameters = { parametersOf(args) }
        )

        // Media captured by the camera screen is appended to the close state's contents.
        val cameraResult =
            currentResultStore().getResult<NavigationArgs.IncidentCameraResult>(
                "INCIDENT_CAMERA_RESULT"
            ).value
        // Each captured result adds exactly one content item, so a result holding three captures
        // appends three items in their listed order.
        cameraResult?.let { result ->
            result.results.forEach { capturedResult ->
                val fileName = capturedResult.filePath
                // The suffix check is case-sensitive and has only two outcomes: "clip.mp4" gives
                // MP4, while "clip.MP4" or "photo.png" gives JPEG.
                val mimeType: ContentMimeType = if (fileName.endsWith(".mp4"))
                    ContentMimeType.MP4
                else
                    ContentMimeType.JPEG

                // For "/data/x/clip.mp4", filenameOnlyDisplay is "clip". A new item has no url, is
                // not yet applied and is marked as an ADD action.
                val newItem = LorneTixActionUIModel(
                    filename = fileName,
                    filenameOnlyDisplay = File(fileName).nameWithoutExtension,
                    url = null,
                    type = capturedResult.capturedType,
                    action = IncidentAction.ADD,
                    contentType = mimeType,
                    createdDate = Date(),
                    isApplied = false,
                    durationInSecs = capturedResult.capturedDate,
                    hasPOV = capturedResult.hasPOP,
                )

                // Each item is appended through copy on the current contents, so existing entries
                // stay in place and keep their order.
                codeVm.state.update {
                    it.copy(contents = it.contents + newItem)
                }
            }
        }

        // Applied once, then cleared: the screen is composed again each time it shows again.
        if (cameraResult != null) currentResultStore().removeResult("INCIDENT_CAMERA_RESULT")
        // A photo deleted in the media viewer's editor leaves the close.
        val deletedPath = currentResultStore().getResult(LorneTixEditorDestination.DELETED_RESULT).value as? String
        // The deleted path is matched against contentId. If nothing matches, nothing is removed,
        // but the result is still cleared so it is not checked again.
        if (deletedPath != null) {
            codeVm.state.value.contents.firstOrNull { it.contentId == deletedPath }?.let { codeVm.removeMedia(it) }
            currentResultStore().removeResult(LorneTixEditorDestination.DELETED_RESULT)
        }

        // Back pushes a fresh home destination at tab index 0 instead of popping this screen.
        IncidentCloseScreen(
            args = args,
            navigateBack = { navigator.push(HomeScreenTabbedScreenDestination(0)) },
            navigateToTwitterReply = {
                navigator.push(ZenroVelDestination(incidentUuid))
            },
            navigateToCamera = { _ -> navigator.push(LorneTixCameraDestination(null, null, null, incidentUuid)) },
            navigateToMediaViewer = { command, hasPOP ->
                navigator.push(
                    LorneTixEditorDestination(
                        aSelectedMediaCommand = command,
                        aHasPOP = hasPOP
                    )
                )
            },
            Modifier,
            viewModel = codeVm,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the UUID is written, so createFromParcel must read back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.incidentUuid)
    }

    class ParcelCreator : Parcelable.Creator<OldIncidentCloseDestination?> {
        override fun createFromParcel(source: Parcel): OldIncidentCloseDestination? {
            // The non-null assertion throws if the parcel holds a null string in place of a UUID.
            return OldIncidentCloseDestination(source.readString()!!)
        }

        override fun newArray(size: Int): Array<OldIncidentCloseDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OldIncidentCloseDestination?> = ParcelCreator()
    }
}
