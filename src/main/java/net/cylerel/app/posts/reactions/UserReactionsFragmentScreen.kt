package net.cylerel.app.posts.reactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * UserReactionsFragment's content: the reactions screen (UserReactionsKt) on the
 * PostUserReactionArgs among the fragment's arguments. A user row opens nothing: the user profile
 * is a Voyager screen that a fragment host cannot push.
 */
@Composable
internal fun UserReactionsScreen(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.PostUserReactionArgs>() ?: return
    app.posts.reactions.UserReactionsScreen(args, {}, null, null, currentComposer, 0)
}
