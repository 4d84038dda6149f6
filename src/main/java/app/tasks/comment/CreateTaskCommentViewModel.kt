package app.tasks.comment

import analytics.NetworkMonitor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oneshot.OneShot
import app.incident2.CommentContentBuilderModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * Writing a comment on a task's period (CreateTaskCommentDestination): the text and the media taken
 * for it; created turns true once the comment is stored for the server.
 */
class CreateTaskCommentViewModel(
    args: NavigationArgs.CreateTaskCommentArgs,
    val repository: TaskCommentRepository,
    val analytics: NetworkMonitor,
) : ViewModel() {

    val state = kotlinx.coroutines.flow.MutableStateFlow(CreateTaskCommentViewState(args.periodId, null, emptyList()))

    /** The same state under the name CreateTaskCommentFragment reads. */
    val uiState: kotlinx.coroutines.flow.StateFlow<CreateTaskCommentViewState> get() = state

    val created = MutableLiveData<OneShot<Boolean>>()

    /** The comment field's value (text and selection). */
    val selectedItem: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

    val text: State<TextFieldValue> get() = selectedItem

    fun updateComment(value: TextFieldValue) = UpdateStateFunction(this).invoke(value)

    fun removeMedia(path: String) = RemoveMediaItem(this).invoke(path)

    /**
     * The camera's media (CreateTaskCommentFragment's result) put before the ones already attached,
     * as CreateTaskCommentDestination adds them.
     */
    fun addCameraResults(items: List<NavigationArgs.CameraResultItem>) {
        val contents = items.map { item ->
            CommentContentBuilderModel(
                name = java.io.File(item.filePath).nameWithoutExtension,
                mime = if (item.filePath.endsWith(".mp4")) "video/mp4" else "image/jpeg",
                filePath = item.filePath,
                capturedDate = item.capturedDate,
                hasPOP = item.hasPOP,
                type = MediaType.TASK_COMMENT,
            )
        }
        state.update { it.copy(contents = contents + it.contents) }
    }

    /** Stores the comment, once, when it has text or media. */
    fun createComment() {
        if (!state.value.canSubmit || state.value.creatingComment) return
        viewModelScope.launch { CreateCommentCoroutine(this@CreateTaskCommentViewModel) }
    }
}

/** MutableLiveData.postValue under the name the comment writer calls. */
internal fun <T> MutableLiveData<T>.k(value: T) = postValue(value)

/** OneShot.take under the name the comment screen calls. */
internal fun <T> OneShot<T>.getContent(): T? = take()
