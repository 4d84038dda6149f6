package app.ui.feature

import analytics.NetworkMonitor
import androidx.lifecycle.viewModelScope
import app.gallevio.edit.EditSensorCommentViewModel
import app.oneshot.OneShot
import app.posts.comments.CommentEditor
import app.posts.comments.CommentFetcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * Edits a comment of a post (EditCommentDestination, EditCommentFragment) in the comment editor
 * (app.gallevio.edit.EditCommentScreen): the editor's view model on the post's comments, saved
 * as a post comment.
 */
class EditCommentViewModel(
    args: NavigationArgs.EditCommentArgs,
    commentFetcher: CommentFetcher,
    commentEditor: CommentEditor,
    analytics: NetworkMonitor,
) : EditSensorCommentViewModel(args, commentFetcher, commentEditor, analytics) {

    override val entityPost: Boolean get() = false

    /** As EditCommentRoutine saves, on the post's comments. */
    override fun editComment() {
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }
            val form = stateFlow.value
            val saved = repository.editComment(form.postUuid, form.commentUuid, false, form.text ?: "", form.removedUuids, form.media)
            stateFlow.update { it.copy(isLoading = false) }
            result.postValue(OneShot(saved))
        }
    }
}
