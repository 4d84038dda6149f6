package net.cylerel.app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.dispatch.NavigationAction
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.settings.SettingsDestination
import net.cylerel.app.unscheduledformfeed.UnscheduledFormsDestination
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject

/**
 * The root of the account tab. Its body is the account page (AccountContent, as AccountFragment
 * shows it), which opens the statistics, the unscheduled forms and settings. Each time it shows
 * (again) it shows the tab bar.
 */
@Parcelize
data object AccountDestination : ParcelableScreen {

    override val key: String
        get() = "AccountDestination"

    @Composable
    override fun Content() {
        val shell = koinInject<TabShellViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        LaunchedEffect(Unit) { shell.setTabBarVisible(true) }
        AccountContent(
            onSettingsClick = { navigator.push(SettingsDestination) },
            onStatsClick = { NavigationAction(navigator, 1).invoke() },
            onFormsClick = { navigator.push(UnscheduledFormsDestination) },
        )
    }
}
