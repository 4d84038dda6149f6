package net.cylerel.app.gallevio.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.gallevio.edit.EditCommentBody
import app.gallevio.edit.EditSensorCommentUiState
import app.gallevio.edit.EditSensorCommentViewModel
import carousel.CarouselActionListener
import navigation.back
import navigation.push
import net.cylerel.app.admin.sensors.CameraDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * EditSensorCommentFragment's content (in no file; written from the fragment's call): the first
 * commit's comment editor body (app.gallevio.edit.EditCommentBody) on the fragment's state and
 * callbacks, its text and save result from the fragment's view model (the same instance). The body
 * asks before dropping changes, so it then leaves at once; otherwise back is the fragment's. A
 * medium opens as the fragment opens a picked one; the camera opens over the fragment (as many photos
 * as the comment has room for), its media coming back to the fragment's onNavigationResult. The
 * first commit's editor offers no retry ([onRetryClick]).
 */
@Composable
internal fun Content(
    uiState: EditSensorCommentUiState,
    onAddCommentChange: (TextFieldValue) -> Unit,
    onRemovePhotoClick: (String) -> Unit,
    onRemoveVideoClick: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    val fragment = FragmentManager.findFragment<Fragment>(LocalView.current)
    val viewModel = koinViewModel<EditSensorCommentViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment) }
    val result = viewModel.result.observeAsState().value?.get()
    EditCommentBody(
        text = viewModel.text,
        onTextChange = onAddCommentChange,
        state = uiState,
        onEditComment = onSendClick,
        result = result,
        onRemoveMedia = { uuid ->
            if (uiState.media.any { it.uuid == uuid && it.filePath.endsWith(".mp4", true) }) onRemoveVideoClick(uuid) else onRemovePhotoClick(uuid)
        },
        onBackClick = { if (result == true || uiState.haveUnsavedChanges) fragment.back() else onBackClick() },
        onContentClick = { content ->
            val host = fragment as CarouselActionListener
            if (content.mimeType == "MP4") host.onVideoSelected(content.url.orEmpty()) else host.onPhotoSelected(content.url.orEmpty())
        },
        onCameraClick = { count -> if (count < 10) push(fragment, CameraDestination(10 - count)) },
        modifier = Modifier,
    )
}
