/*
 * Holds the edit state in one MutableStateFlow that the screen reads. init loads the post once,
 * and the edit methods update that state. removeContent moves a uuid from the kept list to the
 * removed list, and addCameraItems appends new media. save snapshots the state and passes text,
 * removals and additions to EditPostUseCase, then records whether it worked.
 */
package editing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oneshot.ApiResult
import app.posts.data.EditPostUseCase
import app.posts.details.PostRepository
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.EditMediaResult
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.enums.MediaType
import java.io.File
import java.util.Date

/** The post being edited: its text, the media it keeps, removes and gains. */
data class EditPostState(
    val loaded: Boolean = false,
    val text: String = "",
    val contentUuids: List<String> = emptyList(),
    val removedContentUuids: List<String> = emptyList(),
    val editMediaResults: List<EditMediaResult> = emptyList(),
    val saving: Boolean = false,
    val saved: Boolean = false,
    val failed: Boolean = false,
    val loadedText: String = "",
) {
    /** The text changed from the post's, or media removed or added. */
    val hasUnsavedChanges: Boolean
        get() = text != loadedText || removedContentUuids.isNotEmpty() || editMediaResults.isNotEmpty()
}

/** Edits the text and media of a post (EditPostUseCase); a blank text is not saved. */
class EditPostViewModel(
    args: NavigationArgs.EditPostArgs,
    private val postRepository: PostRepository,
    private val editPostUseCase: EditPostUseCase,
    private val session: AppPreferences,
) : ViewModel() {
    /**
     * The post to load and edit, read once from the navigation arguments.
     */
    val postUuid: String = args.postUuid

    val state: MutableStateFlow<EditPostState> = MutableStateFlow(EditPostState())

    init {
        viewModelScope.launch {
            // Any non-Success result or missing data sets failed and leaves loaded false, so the
            // screen keeps Save disabled.
            val post = (postRepository.getPost(postUuid) as? ApiResult.Success)?.data ?: run {
                state.update { it.copy(failed = true) }
                return@launch
            }
            state.update {
                // loadedText gets the same text so hasUnsavedChanges starts false until the user
                // types or changes media.
                it.copy(loaded = true, text = post.text.originalOrEmpty, loadedText = post.text.originalOrEmpty, contentUuids = post.contents.map { content -> content.uuid })
            }
        }
    }

    fun updateText(text: String) = state.update { it.copy(text = text) }

    /** The camera's media added to the post, each named after its file (as the destination adds them). */
    fun addCameraItems(items: List<NavigationArgs.CameraResultItem>) = state.update { state ->
        state.copy(editMediaResults = state.editMediaResults + items.map {
            // The name is the file name without its extension, so /x/IMG_1.jpg gives IMG_1. Date()
            // is the moment the item was added, and capturedDate comes from the camera item.
            EditMediaResult(MediaType.POST, it.filePath, File(it.filePath).nameWithoutExtension, Date(), it.capturedDate, it.hasPOP)
        })
    }

    /**
     * A uuid that is not in contentUuids is still appended to the removed list, and minus drops
     * only its first occurrence.
     */
    fun removeContent(uuid: String) = state.update {
        it.copy(contentUuids = it.contentUuids - uuid, removedContentUuids = it.removedContentUuids + uuid)
    }

    fun save() {
        val current = state.value
        // Blank text or a save already running makes this call do nothing, matching the screen's
        // disabled Save button.
        if (current.text.isBlank() || current.saving) return
        // Clearing failed hides an earlier error while the retry runs.
        state.update { it.copy(saving = true, failed = false) }
        viewModelScope.launch {
            // Uses the snapshot taken before the launch, so text typed while saving is not sent.
            // The lists are copied into mutable ones for the use case.
            val saved = editPostUseCase.editPost(
                postUuid, session.getCurrentUserId(), current.text,
                current.removedContentUuids.toMutableList(), current.editMediaResults.toMutableList(),
            )
            // saved = true is what makes the screen navigate back; a false result sets failed
            // instead.
            state.update { it.copy(saving = false, saved = saved, failed = !saved) }
        }
    }
}
