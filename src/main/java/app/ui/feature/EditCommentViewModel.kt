package app.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.models.ActionMediaDomainModel
import app.oneshot.ApiResult
import app.posts.comments.CommentEditor
import app.posts.comments.CommentFetcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.enums.MediaType
import java.io.File
import java.util.Date

/** The comment being edited: its text, the media it keeps, removes and gains. */
data class EditCommentState(
    val isLoading: Boolean = true,
    val text: String = "",
    val contentUuids: List<String> = emptyList(),
    val removedContentUuids: List<String> = emptyList(),
    val commentMediaModels: List<ActionMediaDomainModel> = emptyList(),
    val saving: Boolean = false,
    val saved: Boolean = false,
    val failed: Boolean = false,
    val loadedText: String = "",
) {
    /** The text changed from the comment's, or media removed or added. */
    val hasUnsavedChanges: Boolean
        get() = text != loadedText || removedContentUuids.isNotEmpty() || commentMediaModels.isNotEmpty()
}

/** Edits a comment of a post (CommentEditor); a comment left without text and media is not saved. */
class EditCommentViewModel(
    private val args: NavigationArgs.EditCommentArgs,
    private val commentFetcher: CommentFetcher,
    private val commentEditor: CommentEditor,
) : ViewModel() {

    val state: MutableStateFlow<EditCommentState> = MutableStateFlow(EditCommentState())

    init {
        viewModelScope.launch {
            val comment = (commentFetcher.getComment(args.postUuid, args.commentUuid, false) as? ApiResult.Success)?.data
            state.update {
                it.copy(isLoading = false, text = comment?.text?.originalOrEmpty.orEmpty(), loadedText = comment?.text?.originalOrEmpty.orEmpty(),
                    contentUuids = comment?.contents.orEmpty().map { content -> content.uuid })
            }
        }
    }

    fun updateState(block: EditCommentState.() -> EditCommentState) = state.update(block)

    fun updateText(text: String) = state.update { it.copy(text = text) }

    /** The camera's media added to the comment, each a comment media named after its file (as the destination adds them). */
    fun addCameraItems(items: List<NavigationArgs.CameraResultItem>) = state.update { state ->
        state.copy(commentMediaModels = state.commentMediaModels + items.map {
            ActionMediaDomainModel(MediaType.COMMENT, it.filePath, File(it.filePath).nameWithoutExtension, Date(), it.capturedDate, it.hasPOP)
        })
    }

    fun save() {
        val current = state.value
        if (current.saving || (current.text.isBlank() && current.contentUuids.isEmpty() && current.commentMediaModels.isEmpty())) return
        state.update { it.copy(saving = true, failed = false) }
        viewModelScope.launch {
            val saved = commentEditor.editComment(
                args.postUuid, args.commentUuid, false, current.text, current.removedContentUuids, current.commentMediaModels,
            )
            state.update { it.copy(saving = false, saved = saved, failed = !saved) }
        }
    }
}
