/*
 * Binds a PostDetailsItem view to the post details entry and serves as the update callback of the
 * hosted view. Each call casts commentState to PostDetails, reads that entry's expansion state and
 * passes the stored callbacks through. It also builds two fresh objects: a ReactionSelectedHandler
 * over the shared reaction sheet states, and an ActionLambda around onSelectionChange and the view
 * model for the menu.
 */
package app.posts.detail

import androidx.compose.runtime.MutableState
import app.incidents.ui.ActionLambda
import app.posts.details.PostDetails
import app.posts.details.PostDetailsEntry
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.posts.postdetails.PostDetailsItem

class PostDetailsItemBinder(
    private val reactionArgsState: MutableState<NavigationArgs.PostUserReactionArgs?>,
    private val reactionVisibleState: MutableState<Boolean>,
    private val onHideClick: () -> Unit,
    private val onShowClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onProfileClick: (UserSummaryDomainModel) -> Unit,
    private val onLikeClick: (ReactionType) -> Unit,
    private val onIndexChange: (index: Int) -> Unit,
    private val onSelectionChange: (attrs: List<Long>) -> Unit,
    private val onContentAction: (action: ContentDomainModel, PostDetails) -> Unit,
    private val onReactionSummary: (commentUuid: String, List<Long>, Long) -> Unit,
    private val viewModel: PostDetailsViewModel,
    private val commentState: PostDetailsEntry,
) : Function1<PostDetailsItem, Unit> {
    override fun invoke(view: PostDetailsItem): Unit {
        // The cast throws ClassCastException for any PostDetailsEntry that is not a PostDetails,
        // so this binder fits only entries of that type.
        val common = this.commentState as PostDetails
        val viewModel = this.viewModel

        // As with comments, an absent key counts as expanded. Only an explicit false in
        // commentExpansionState collapses the post.
        val isExpanded = viewModel.commentExpansionState[common.uuid] != false
        view.bind(
            model = common,
            isExpanded = isExpanded,
            onContentAction = this.onContentAction,
            onUserClick = this.onProfileClick,
            onLikeClick = this.onLikeClick,
            reactionSelectedHandler = ReactionSelectedHandler(
                viewModel = viewModel,
                reactionArgsState = reactionArgsState,
                reactionVisibleState = reactionVisibleState
            ),
            onReactionSummary = this.onReactionSummary,
            onHideClick = this.onHideClick,
            onShowClick = this.onShowClick,
            onMenuClick = ActionLambda(3, this.onSelectionChange, viewModel),
            onIndexChange = this.onIndexChange,
            onRefresh = this.onRefresh,
        )

        return Unit
    }
}
