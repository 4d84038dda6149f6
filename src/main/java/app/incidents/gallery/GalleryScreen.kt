/*
 * Shows an incident's media in a horizontal pager that starts at a given page, with a back button,
 * a page counter, and each page's before/after label and image. GalleryScreen only takes the
 * incident uuid from its arguments and defaults the modifier, then hands off to GalleryContent.
 * GalleryContent reads the view model from IncidentGalleryViewModelHolder and draws nothing while
 * the holder is empty. On each recomposition it writes the pager's current page back into the view
 * model's selectedIndex. Camera results stored under the incident camera key are passed to a
 * CallbackAdapter, and tapping a page builds photo editor arguments from that page's item.
 */
@file:JvmName("IncidentGalleryScreen")

package app.incidents.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.model.LorneTixItem
import app.ui.compose.AsyncImageView
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.R
import net.cylerel.app.camera.CameraMediaUIModel
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.incidents.incidentreopen.LorneTixCameraDestination
import java.io.File
import java.util.Date

/**
 * The incident's photos and videos, one a page from [mediaPosition] (IncidentGalleryDestination
 * hosts it; its view model is the holder's). A page's item opens the photo editor ([onOpenEditor]);
 * with [canAddAfterMedia] a before photo gets "Add an after photo", which opens the incident camera
 * and adds what it took to the incident.
 */
@Composable
fun GalleryScreen(
    args: NavigationArgs.IncidentArgs,
    mediaPosition: Int,
    canAddAfterMedia: Boolean,
    capturedType: IncidentContentCapturedType,
    onBack: (Any?) -> Unit,
    onOpenEditor: (NavigationArgs.CameraEditorArgs) -> Unit,
    modifier: Modifier?,
) {
    // A null modifier falls back to the plain Modifier so GalleryContent can always chain on it.
    GalleryContent(args.incidentUuid, mediaPosition, canAddAfterMedia, capturedType, onBack, onOpenEditor, modifier ?: Modifier)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun GalleryContent(
    incidentUuid: String,
    mediaPosition: Int,
    canAddAfterMedia: Boolean,
    capturedType: IncidentContentCapturedType,
    onBack: (Any?) -> Unit,
    onOpenEditor: (NavigationArgs.CameraEditorArgs) -> Unit,
    modifier: Modifier,
) {
    // Nothing is drawn while the holder is empty, because every read below needs the view model.
    val viewModel = IncidentGalleryViewModelHolder.instance ?: return
    val navigator = LocalNavigator.currentOrThrow
    val resultStore = currentResultStore()
    val state by viewModel.mediaState.collectAsState()
    val items = state.lorneTix
    // What the incident camera took comes back under its key: the first commit's CallbackAdapter
    // (kind 0) adds the last item to the incident and clears the result.
    val cameraResult = resultStore.getResult("INCIDENT_CAMERA_RESULT") as MutableState<Any?>
    // Keyed on the result value, so the effect restarts whenever a new result is stored; the null
    // check skips the value left once the result is cleared.
    LaunchedEffect(cameraResult.value) {
        if (cameraResult.value != null) CallbackAdapter(0, viewModel, cameraResult).invoke(cameraResult.value)
    }
    // The page-count lambda reads items.size, so the pager follows the list as it changes.
    // initialPage only matters when the state is first remembered.
    val pagerState = rememberPagerState(initialPage = mediaPosition) { items.size }
    // Clamped into 0..size-1, or 0 for an empty list. For example, with 3 items and current page 5
    // it stores 2, so selectedIndex is always a valid index or 0.
    viewModel.selectedIndex = pagerState.currentPage.coerceIn(0, (items.size - 1).coerceAtLeast(0))
    Column(modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = { onBack(null) }) { Text(stringResource(R.string.generic_back_content_description)) }
            // A one-based counter: page index 0 of 4 items reads "1 / 4". With no items the text
            // is empty.
            Text(if (items.isEmpty()) "" else "${pagerState.currentPage + 1} / ${items.size}", Modifier.padding(12.dp))
        }
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            val item = items[page]
            // The whole page is clickable, and the editor arguments are built at tap time from
            // this page's item.
            Column(Modifier.fillMaxSize().clickable { onOpenEditor(editorArgs(item, canAddAfterMedia)) }) {
                Text(captureLabel(item.captured), Modifier.padding(8.dp))
                // A null url is replaced with an empty string, so the image is still requested
                // rather than skipped.
                AsyncImageView.asyncImage(url = item.url.orEmpty(), modifier = Modifier.fillMaxSize())
            }
        }
        // getOrNull guards the empty list, where current page 0 has no item.
        val current = items.getOrNull(pagerState.currentPage)
        // The add-after button shows only for a before item, and only when the caller allows
        // adding after media.
        if (canAddAfterMedia && current?.captured == IncidentContentCapturedType.BEFORE) {
            // Pushes the incident camera with only the incident uuid set. What it takes comes back
            // through the result store handled by the effect above.
            TextButton(onClick = { navigator.push(LorneTixCameraDestination(null, null, null, incidentUuid)) }) {
                Text(stringResource(R.string.incident_gallery_add_after))
            }
        }
    }
}

/**
 * Maps the capture type to its label. Any type other than before or after gets an empty string, so
 * the label row stays but shows no text.
 */
@Composable
private fun captureLabel(type: IncidentContentCapturedType): String = when (type) {
    IncidentContentCapturedType.BEFORE -> stringResource(R.string.incident_media_before)
    IncidentContentCapturedType.AFTER -> stringResource(R.string.incident_media_after)
    else -> ""
}

/** The photo editor's arguments for a gallery item: its file as the camera's media model. */
private fun editorArgs(item: LorneTixItem, canAddAfterMedia: Boolean): NavigationArgs.CameraEditorArgs {
    // A null url yields an empty path, and so an empty file name in the media model.
    val path = item.url.orEmpty()
    // Without an added date, the current time fills both date fields of the media model.
    val date = item.dateAdded ?: Date()
    // The caller's canAddAfterMedia and the item's capture type pass through unchanged; the other
    // flags and the NONE status are fixed.
    return NavigationArgs.CameraEditorArgs(
        true,
        canAddAfterMedia,
        item.captured,
        CameraMediaUIModel(File(path).name, path, ContentMimeType.fromMimeType(item.mimeType), ContentStatus.NONE, date, date, false),
        true,
    )
}
