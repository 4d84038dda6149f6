package net.cylerel.app.posts.prirenex

import navigation.push
import net.cylerel.app.userprofile.UserProfileDestination
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.prirenex.screen
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * PrireNexFragment's content: the seen-by screen (app.prirenex) on the PrireNexArgs among the
 * fragment's arguments; back leaves the fragment; a user row opens the user's profile over it.
 */
@Composable
internal fun PrireNexScreen(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.PrireNexArgs>() ?: return
    screen(args, navigateBack = { navigateBack(fragment, null) }, navigateToUserProfile = { push(fragment, UserProfileDestination(it.userId)) })
}
