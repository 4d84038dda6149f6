package net.cylerel.app.posts.reactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.posts.reactions.UserReactionsScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.userprofile.UserProfileDestination

/** The users who reacted to a post or one of its comments: the first commit's screen, a tab per reaction. */
@Parcelize
data class UserReactionsDestination(val args: NavigationArgs.PostUserReactionArgs) : ParcelableScreen {

    override val key: String get() = "UserReactionsDestination ${args.contentUuid} ${args.commentUuid}"

    /** UserReactionsKt.kt's screen (lowered: it takes the composer); a user opens the user's profile. */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        UserReactionsScreen(args, { navigator.push(UserProfileDestination(it.userId)) }, null, null, currentComposer, 0)
    }
}
