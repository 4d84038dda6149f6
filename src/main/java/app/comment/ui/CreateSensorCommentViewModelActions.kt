package app.comment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.models.ActionMediaDomainModel
import app.oneshot.OneShot
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs

// What the sensor comment writer (CreateSensorCommentScreen, CreateSensorCommentFragment) calls on
// its view model and no file holds: its fields under the names the screen reads them by, and the
// writing, sending and media actions.

/** The form (formState). */
val CreateSensorCommentViewModel.uiState: MutableStateFlow<CreateSensorCommentState> get() = formState

/** The comment's text as typed (progress). */
val CreateSensorCommentViewModel.commentText: MutableState<TextFieldValue> get() = progress

/** Whether the comment was stored, once sent (submitResult). */
val CreateSensorCommentViewModel.createCommentResult: MutableLiveData<OneShot<Boolean>> get() = submitResult

fun CreateSensorCommentViewModel.updateComment(text: TextFieldValue) {
    progress.value = text
    formState.update { it.copy(text = text.text) }
}

/** Sends the comment (its text trimmed) with its media as a comment of the sensor's (entity) post. */
fun CreateSensorCommentViewModel.createComment() {
    val form = formState.value
    if (form.isLoading) return
    formState.update { it.copy(isLoading = true) }
    viewModelScope.launch {
        val created = repository.createComment(form.postUuid, true, EntityType.SENSOR, progress.value.text.trim(), form.attachments)
        if (created) analytics.logEvent("created_entity_comment")
        formState.update { it.copy(isLoading = false) }
        submitResult.postValue(OneShot(created))
    }
}

fun CreateSensorCommentViewModel.removeMedia(uuid: String) = formState.update { it.copy(attachments = it.attachments.filterNot { m -> m.uuid == uuid }) }

/** The camera's media added to the comment, each a comment medium named after its file (as the post comment writer adds them). */
fun CreateSensorCommentViewModel.onCameraResult(items: List<NavigationArgs.CameraResultItem>) = formState.update { s ->
    s.copy(attachments = s.attachments + items.map {
        ActionMediaDomainModel(MediaType.COMMENT, it.filePath, File(it.filePath).nameWithoutExtension, Date(), it.capturedDate, it.hasPOP)
    })
}

// The fragment's names for the same.
fun CreateSensorCommentViewModel.onAddCommentChange(text: TextFieldValue) = updateComment(text)
fun CreateSensorCommentViewModel.onRemovePhotoClick(uuid: String) = removeMedia(uuid)
fun CreateSensorCommentViewModel.onRemoveVideoClick(uuid: String) = removeMedia(uuid)

/** Sends again after a failed send. */
fun CreateSensorCommentViewModel.onRetry() = createComment()

/**
 * The writer's media option (its camera button, with the count of media added): the camera is asked
 * for, for as many photos as the comment has room for (ten media, as the other comment writers take);
 * the fragment opens it (cameraLimit) and its media come back through onNavigationResult ([onCameraResult]).
 */
fun CreateSensorCommentViewModel.onUserActionOptionSelect(mediaCount: Int) =
    formState.update { if (mediaCount < 10) it.copy(cameraLimit = 10 - mediaCount) else it }
