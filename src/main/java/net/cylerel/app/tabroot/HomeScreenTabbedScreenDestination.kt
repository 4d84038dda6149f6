package net.cylerel.app.tabroot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.Tab
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.AccountTab
import net.cylerel.app.HomeTab
import net.cylerel.app.IncidentsTab
import net.cylerel.app.ParcelableScreen

/**
 * The tab shell at its tab [tabIndex] (0 Home, 1 Incidents, 2 Account), where a finished job leaves
 * the person (a closed incident goes home): pushed on a tab's stack, it takes that stack back to its
 * root and selects the tab (the shell's tab navigator is the stack's parent that holds the tabs).
 */
@Parcelize
data class HomeScreenTabbedScreenDestination(val tabIndex: Int) : ParcelableScreen {

    @IgnoredOnParcel
    override val key = "HomeScreenTabbedScreenDestination $tabIndex"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        LaunchedEffect(Unit) {
            navigator.popUntilRoot()
            var tabs = navigator.parent
            while (tabs != null && tabs.lastItem !is Tab) tabs = tabs.parent
            tabs?.replaceAll(listOf(HomeTab, IncidentsTab, AccountTab).getOrElse(tabIndex) { HomeTab })
        }
    }
}
