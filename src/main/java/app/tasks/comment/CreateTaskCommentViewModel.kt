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
import kotlinx.coroutines.launch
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

    val created = MutableLiveData<OneShot<Boolean>>()

    /** The comment field's value (text and selection). */
    val selectedItem: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

    val text: State<TextFieldValue> get() = selectedItem

    fun updateComment(value: TextFieldValue) = UpdateStateFunction(this).invoke(value)

    fun removeMedia(path: String) = RemoveMediaItem(this).invoke(path)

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
