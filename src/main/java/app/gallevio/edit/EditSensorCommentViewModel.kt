package app.gallevio.edit

import analytics.NetworkMonitor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.models.ActionMediaDomainModel
import app.oneshot.ApiResult
import app.oneshot.OneShot
import app.posts.comments.CommentEditor
import app.posts.comments.CommentFetcher
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The comment being edited (EditCommentScreen, EditCommentRoutine; missing from the first commit,
 * written from its users): its post and comment, the text, the media added
 * ([commentMediaModels], shown and counted as [media]) and the stored media removed.
 */
data class EditSensorCommentUiState(
    val postUuid: String,
    val commentUuid: String,
    val text: String? = null,
    val commentMediaModels: List<ActionMediaDomainModel> = emptyList(),
    val removedUuids: List<String> = emptyList(),
    val isLoading: Boolean = true,
    val loadedText: String = "",
) {
    /** The media added to the comment (thumbnails, the camera button's count, what is sent). */
    val media: List<ActionMediaDomainModel> get() = commentMediaModels

    /** The text differs from the stored comment's, or media was added or removed. */
    val hasUnsavedChanges: Boolean get() = text.orEmpty() != loadedText || commentMediaModels.isNotEmpty() || removedUuids.isNotEmpty()

    /** The same, under the sensor comment fragment's name. */
    val haveUnsavedChanges: Boolean get() = hasUnsavedChanges
}

/** The first commit's Koin definition (app/di3/CreateTagRef) names the editor so. */
typealias CommentEditViewModel = EditSensorCommentViewModel

/** The editor's save as EditCommentRoutine calls it: [CommentEditor.editComment], [update] naming an entity (sensor) comment. */
suspend fun CommentEditor.update(
    postUuid: String, commentUuid: String, update: Boolean, comment: String,
    removedMedia: List<String>, addedMedia: List<ActionMediaDomainModel>,
): Boolean = editComment(postUuid, commentUuid, update, comment, removedMedia, addedMedia)

/**
 * Edits a sensor's (entity post's) comment (EditCommentScreen, EditSensorCommentFragment): the
 * stored text is loaded, [editComment] saves it with the media added and removed
 * (EditCommentRoutine) and posts the outcome to [result].
 */
open class EditSensorCommentViewModel(
    args: NavigationArgs.EditCommentArgs,
    private val commentFetcher: CommentFetcher,
    val repository: CommentEditor,
    val analytics: NetworkMonitor,
) : ViewModel() {

    /** An entity (sensor) post's comment; the post comment editor says otherwise. */
    protected open val entityPost: Boolean get() = true

    val stateFlow = MutableStateFlow(EditSensorCommentUiState(args.postUuid, args.commentUuid))

    /** The same state, under the fragments' names. */
    val state get() = stateFlow
    val uiState get() = stateFlow

    val result = MutableLiveData<OneShot<Boolean>>()

    var text by mutableStateOf(TextFieldValue(""))
        private set

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }
            val response = commentFetcher.getComment(stateFlow.value.postUuid, stateFlow.value.commentUuid, entityPost)
            // Stays loading when the comment cannot be fetched; onRetry fetches it again.
            if (response !is ApiResult.Success) return@launch
            val comment = (response as? ApiResult.Success)?.data
            val stored = comment?.text?.originalOrEmpty.orEmpty()
            text = TextFieldValue(stored)
            stateFlow.update { it.copy(isLoading = false, text = stored, loadedText = stored) }
        }
    }

    fun updateComment(value: TextFieldValue) {
        text = value
        stateFlow.update { it.copy(text = value.text) }
    }

    open fun editComment() {
        viewModelScope.launch { EditCommentRoutine(this@EditSensorCommentViewModel) }
    }

    /** Drops an added medium, or marks a stored one removed. */
    fun removeMedia(uuid: String) = stateFlow.update { s ->
        if (s.commentMediaModels.any { it.uuid == uuid }) s.copy(commentMediaModels = s.commentMediaModels.filterNot { it.uuid == uuid })
        else s.copy(removedUuids = s.removedUuids + uuid)
    }

    fun updateState(block: EditSensorCommentUiState.() -> EditSensorCommentUiState) = stateFlow.update(block)

    /** The camera's media added to the comment, each a comment medium named after its file (as EditCommentDestination adds them). */
    fun addCameraItems(items: List<NavigationArgs.CameraResultItem>) = stateFlow.update { s ->
        s.copy(commentMediaModels = s.commentMediaModels + items.map {
            ActionMediaDomainModel(MediaType.COMMENT, it.filePath, File(it.filePath).nameWithoutExtension, Date(), it.capturedDate, it.hasPOP)
        })
    }

    // The sensor comment fragment's names for the same.
    fun onAddCommentChange(text: TextFieldValue) = updateComment(text)
    fun onRemovePhotoClick(uuid: String) = removeMedia(uuid)
    fun onRemoveVideoClick(uuid: String) = removeMedia(uuid)
    fun onCameraResult(items: List<NavigationArgs.CameraResultItem>) = addCameraItems(items)
    fun updateComment() = editComment()

    /** Loads the stored comment again. */
    fun onRetry() = load()
}
