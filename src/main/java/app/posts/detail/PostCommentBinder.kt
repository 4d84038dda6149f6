/*
 * Binds a PostCommentView to one comment and wires up its callbacks. Each call reads the comment's
 * expansion state from the view model. It then builds a fresh CommentOptionsDialogHandler for edit
 * requests and a fresh CommentReactionSetter for reaction analytics taps. Both use the same view
 * model, and the setter also gets the two reaction sheet states. Every other callback is passed
 * through unchanged.
 */
package app.posts.detail

import android.content.Context
import androidx.compose.runtime.MutableState
import app.posts.comments.CommentDomainModel
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.posts.PostCommentView

class PostCommentBinder(
    private val viewModel: PostDetailsViewModel,
    private val comment: CommentDomainModel,
    private val onContentAction: (ContentDomainModel, comment: CommentDomainModel) -> Unit,
    private val onReactionPick: (String, ReactionType) -> Unit,
    private val onProfileClick: (UserSummaryDomainModel) -> Unit,
    private val onReplyClick: (String) -> Unit,
    private val context: Context,
    private val onEditClick: (String) -> Unit,
    private val onReportClick: (String, String) -> Unit,
    private val reactionArgsState: MutableState<NavigationArgs.PostUserReactionArgs?>,
    private val reactionVisibleState: MutableState<Boolean>,
) : Function1<PostCommentView, Unit> {
    override fun invoke(view: PostCommentView): Unit {

        // A comment missing from commentExpansionState counts as expanded. Only an explicit false
        // collapses it, so a null lookup and true both give isExpanded = true.
        val isExpanded = this.viewModel.commentExpansionState[this.comment.uuid] != false
        view.bind(model = this.comment,
            isExpanded = isExpanded,
            canEditComment = this.comment.createdByMe,
            onContentAction = this.onContentAction,
            onEditCommentRequested = CommentOptionsDialogHandler(this.context,
                this.viewModel,
                this.comment,
                this.onEditClick,
                this.onReportClick),
            onCommentReactionSelected = this.onReactionPick,
            onReactionAnalyticsClick = CommentReactionSetter(
                viewModel = this.viewModel,
                reactionArgsState = this.reactionArgsState,
                reactionVisibleState = this.reactionVisibleState
            ),
            onProfileClick = this.onProfileClick,
            onReplyClick = this.onReplyClick)

        return Unit
    }
}
