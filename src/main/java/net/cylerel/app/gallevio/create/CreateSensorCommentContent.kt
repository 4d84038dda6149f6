package net.cylerel.app.gallevio.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.comment.ui.CommentContent
import app.comment.ui.CreateSensorCommentState
import app.comment.ui.CreateSensorCommentViewModel
import app.comment.ui.commentText
import app.comment.ui.createCommentResult
import carousel.CarouselActionListener
import navigation.back
import navigation.push
import kotlinx.coroutines.flow.update
import net.cylerel.app.admin.sensors.CameraDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * CreateSensorCommentFragment's content (in no file; written from the fragment's call): the first
 * commit's comment writer (app.comment.ui.CommentContent) on the fragment's state and callbacks, its
 * text and send result from the fragment's view model (the same instance). The writer asks before
 * dropping what is written (and leaves once the comment is stored), so it then leaves at once;
 * otherwise back is the fragment's. The camera button is the user's media option
 * ([onUserActionOptionSelect], with the count of media added): the camera it asks for opens over the
 * fragment; a medium opens as the fragment opens a picked one. A failed send shows the writer's error
 * dialog; sending again is the send button ([onRetryClick] is not offered by the first commit's writer).
 */
@Composable
internal fun Content(
    uiState: CreateSensorCommentState,
    onBackClick: () -> Unit,
    onUserActionOptionSelect: (Int) -> Unit,
    onAddCommentChange: (TextFieldValue) -> Unit,
    onRemovePhotoClick: (String) -> Unit,
    onRemoveVideoClick: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onRetryClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    val fragment = FragmentManager.findFragment<Fragment>(LocalView.current)
    val viewModel = koinViewModel<CreateSensorCommentViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment) }
    uiState.cameraLimit?.let { limit ->
        LaunchedEffect(limit) {
            push(fragment, CameraDestination(limit))
            viewModel.formState.update { it.copy(cameraLimit = null) }
        }
    }
    val createCommentEvent = viewModel.createCommentResult.observeAsState().value
    CommentContent(
        text = viewModel.commentText.value,
        onTextChange = onAddCommentChange,
        state = uiState,
        onCreateComment = onSendClick,
        showDialog = remember(createCommentEvent) { createCommentEvent?.getContentIfNotHandled() },
        onRemoveMedia = { uuid ->
            if (uiState.media.any { it.uuid == uuid && it.filePath.endsWith(".mp4", true) }) onRemoveVideoClick(uuid) else onRemovePhotoClick(uuid)
        },
        onBackClick = { if (uiState.hasUnsavedChanges()) fragment.back() else onBackClick() },
        onCameraClick = onUserActionOptionSelect,
        onContentClick = { content ->
            val host = fragment as CarouselActionListener
            if (content.mimeType == "MP4") host.onVideoSelected(content.url.orEmpty()) else host.onPhotoSelected(content.url.orEmpty())
        },
        modifier = Modifier,
    )
}
