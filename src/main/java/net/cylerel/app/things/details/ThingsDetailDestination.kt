/*
 * Shows the detail screen for one thing by id, refreshing the shared tab shell view model once on
 * entering composition and giving the screen a back callback that pops the navigator.
 */
package net.cylerel.app.things.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tabroot.TabShellViewModel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject
import thingsdetailscreen.ThingsDetailScreen

@Parcelize
data class ThingsDetailDestination(val thingId: String): ParcelableScreen {
    override val key: String = "ThingsDetailDestination $thingId"

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit) {
            shell.refresh()
        }
        val args = NavigationArgs.ThingsDetailArgs(thingId)
        ThingsDetailScreen(
            args,
            { navigator.pop() },
            null,
            null,
        )
    }
}
