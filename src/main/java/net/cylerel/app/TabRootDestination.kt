package net.cylerel.app

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize

/**
 * The root screen of a signed-in session: the tab shell (HomeTabScreen: Home, Incidents, On-site and
 * Account tabs, each with its own back stack, under the connection banner).
 */
@Parcelize
data object TabRootDestination : ParcelableScreen {

    override val key: String
        get() = "TabRootDestination"

    @Composable
    override fun Content() {
        HomeTabScreen()
    }
}
