/*
 * Opens the reactions sheet for one comment. It stores PostUserReactionArgs built from the view
 * model's postUuid, the given comment UUID and the reaction type, then sets the visibility state
 * to true.
 */
package app.posts.detail

import androidx.compose.runtime.MutableState
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.navigation.NavigationArgs

class CommentReactionSetter(
    private val viewModel: PostDetailsViewModel,
    private val reactionArgsState: MutableState<NavigationArgs.PostUserReactionArgs?>,
    private val reactionVisibleState: MutableState<Boolean>,
) : Function2<String, ReactionType, Unit> {

    override fun invoke(commentUuid: String, reactionType: ReactionType): Unit {
        this.reactionArgsState.value = NavigationArgs.PostUserReactionArgs(
            contentUuid = this.viewModel.postUuid,
            commentUuid = commentUuid,
            reactionType = reactionType,
            isForReaction = false
        )
        // The args are set before the sheet is shown, so the sheet content finds them non-null.
        this.reactionVisibleState.value = true
        return Unit
    }
}
