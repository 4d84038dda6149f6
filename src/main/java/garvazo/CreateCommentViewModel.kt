package garvazo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.posts.ui.displayName
import app.user2.UserUseCase2
import kotlinx.coroutines.launch
import app.domain.models.ActionMediaDomainModel
import app.posts.comments.CommentCreator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.core.enums.MediaType
import java.io.File
import java.util.Date
import net.cylerel.app.core.navigation.NavigationArgs

/** The comment being written: its text and media, and how sending it went. */
data class CreateCommentViewState(
    val comment: String? = null,
    val contents: List<ActionMediaDomainModel> = emptyList(),
    val submitting: Boolean = false,
    val submitted: Boolean = false,
    val failed: Boolean = false,
) {
    /** Something written or attached (leaving then asks first). */
    val isInputValid: Boolean get() = !comment.isNullOrBlank() || contents.isNotEmpty()
}

/** Writes a comment on a post ([SubmitHandler] sends it when it has text or media). */
class CreateCommentViewModel(
    args: NavigationArgs.CreateCommentArgs,
    val commentCreator: CommentCreator,
    private val userRepository: UserUseCase2,
) : ViewModel() {
    val postUuid: String = args.postUuid

    val state: MutableStateFlow<CreateCommentViewState> = MutableStateFlow(CreateCommentViewState())

    /** The same state under the name the destination updates it by. */
    val viewState: MutableStateFlow<CreateCommentViewState> get() = state

    val textState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))

    /** The users picked on the mention search are named in the text ("@First Last "), after what is written. */
    fun mention(userIds: Collection<Long>) = viewModelScope.launch {
        val names = userIds.map { "@" + userRepository.getUser(it, false, false).displayName() + " " }
        val text = textState.value.text.let { if (it.isEmpty() || it.endsWith(" ")) it else "$it " } + names.joinToString("")
        UpdateTextHandler(this@CreateCommentViewModel).invoke(TextFieldValue(text, TextRange(text.length)))
    }

    fun addCameraItems(items: List<ActionMediaDomainModel>) = state.update { it.copy(contents = items + it.contents) }

    /** The camera's media in front of the contents, each a comment media named after its file (as the destination adds them). */
    fun addCameraResult(items: List<NavigationArgs.CameraResultItem>) = addCameraItems(items.map {
        ActionMediaDomainModel(MediaType.COMMENT, it.filePath, File(it.filePath).nameWithoutExtension, Date(), it.capturedDate, it.hasPOP)
    })
}

/** Sends the comment of [viewModel]'s state; the state records whether it went through. */
suspend fun CreateCommentJob(viewModel: CreateCommentViewModel) {
    val state = viewModel.state.value
    viewModel.state.update { it.copy(submitting = true, failed = false) }
    val created = viewModel.commentCreator.createComment(
        viewModel.postUuid, false, EntityType.NONE, state.comment.orEmpty().trim(), state.contents,
    )
    viewModel.state.update { it.copy(submitting = false, submitted = created, failed = !created) }
}
