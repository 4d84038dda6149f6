/*
 * Opens the reactions sheet for the post itself. It stores PostUserReactionArgs with the view
 * model's post UUID, a null comment UUID and the chosen reaction type, then marks the sheet
 * visible.
 */
package app.posts.detail

import androidx.compose.runtime.MutableState
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.navigation.NavigationArgs

class ReactionSelectedHandler(
    private val viewModel: PostDetailsViewModel,
    private val reactionArgsState: MutableState<NavigationArgs.PostUserReactionArgs?>,
    private val reactionVisibleState: MutableState<Boolean>,
) : Function1<ReactionType, Unit> {
    override fun invoke(reactionType: ReactionType): Unit {
        reactionArgsState.value = NavigationArgs.PostUserReactionArgs(
            contentUuid = viewModel.postUuid,
            commentUuid = null,
            reactionType = reactionType,
            isForReaction = false
        )
        reactionVisibleState.value = true

        return Unit
    }
}
