package net.cylerel.app.posts.prirenex

import app.tabroot.ThemeOrProfileHandler
import androidx.compose.runtime.Composable
import app.prirenex.screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs

/** The users who saw a post ("seen by"). */
@Parcelize
data class PrireNexDestination(val args: NavigationArgs.PrireNexArgs) : ParcelableScreen {

    override val key: String get() = "PrireNexDestination ${args.userIds}"

    /** The app's seen-by screen (app.prirenex); a user opens the user's profile (ThemeOrProfileHandler mode 1). */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        screen(args, navigateBack = { navigator.pop() }, navigateToUserProfile = { ThemeOrProfileHandler(navigator, 1)(it) })
    }
}
