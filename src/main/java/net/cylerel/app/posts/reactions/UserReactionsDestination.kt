package net.cylerel.app.posts.reactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.posts.reactions.UserReactionsScreen
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs

/** The users who reacted to a post or one of its comments: the first commit's screen, a tab per reaction. */
@Parcelize
data class UserReactionsDestination(val args: NavigationArgs.PostUserReactionArgs) : ParcelableScreen {

    override val key: String get() = "UserReactionsDestination ${args.contentUuid} ${args.commentUuid}"

    /** UserReactionsKt.kt's screen (lowered: it takes the composer); a user's profile has no destination yet. */
    @Composable
    override fun Content() {
        UserReactionsScreen(args, {}, null, null, currentComposer, 0)
    }
}
