package app.tabroot

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.TabNavigator
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.HomeTab
import net.cylerel.app.TabsModel

/**
 * The content of each tab's own navigator, as the tabs (HomeTab, IncidentsTab, OnSiteTab, AccountTab) call it:
 * the tab's current screen, and for home and incidents the deep links the tab opens ([state], the
 * controller's current link). [model] is the tabs' shared model.
 */
@Composable
fun HomeTabScreen(navigator: Navigator, state: State<DeepLink>, model: TabsModel, tabNavigator: TabNavigator) {
    HomeTabScreen(state, GlobalDeepLinkController, tabNavigator).invoke(navigator)
}

@Composable
fun IncidentsTabScreen(navigator: Navigator, state: State<DeepLink>, model: TabsModel, tabNavigator: TabNavigator) {
    IncidentsTabScreen(state, GlobalDeepLinkController, tabNavigator).invoke(navigator)
}

/** The account and on-site tabs open no deep link; back on their root goes to the home tab. */
@Composable
fun AccountTabScreen(navigator: Navigator, state: State<DeepLink>, model: TabsModel, tabNavigator: TabNavigator) {
    BackHandler(!navigator.canPop) { tabNavigator.current = HomeTab }
    CurrentScreen()
}
