package app.tabroot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.HomeTab
import net.cylerel.app.IncidentsTab
import net.cylerel.app.sensordetails.SensorDetailsDestination
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import cafe.adriel.voyager.navigator.CurrentScreen

class HomeTabScreen(
    val selectedTabState: State<DeepLink>,
    val appState: GlobalDeepLinkController,
    val tabController: TabNavigator
): @Composable (Navigator) -> Unit{
    @Composable
    override fun invoke(navigator: Navigator) {
        //Observe state change in deep link to navigate
        val deepLink = selectedTabState.value
        // Keyed on the deep link read above, so the block reruns only when that value changes.
        LaunchedEffect(deepLink) {
            val homeTab = HomeTab
            val selectedIncidentTab: Tab? =
                if (selectedTabState.value is DeepLink.Incidents) IncidentsTab else null
            var deepLinkIsConsumed = false
            // selectedIncidentTab is non-null only for an Incidents link. If it differs from the
            // home tab, switching tabs alone counts as consuming the link.
            if (selectedIncidentTab != null && selectedIncidentTab != homeTab) {
                tabController.current = selectedIncidentTab
                deepLinkIsConsumed = true
            }
            val destinations = selectedTabState.value.toDestinations()
            // The stack changes only while tabController.current returns the home tab and the link
            // yields destinations. An empty list leaves the stack untouched.
            if (tabController.current == homeTab && destinations.isNotEmpty()) {
                val currentDestinations = navigator.items
                val containsSensorDestination =
                    currentDestinations.any { it is SensorDetailsDestination }
                val deepLinkContainsSensorDestination =
                    destinations.any { it is SensorDetailsDestination }
                // Only when both the open stack and the link hold sensor details does this extra
                // step run before the link's screens are pushed.
                if (containsSensorDestination && deepLinkContainsSensorDestination) {
                    navigator.popUntil { it is SensorDetailsDestination }
                    navigator.pop()
                }
                navigator.push(destinations)
                deepLinkIsConsumed = true
            }
            // Reset only if a branch above acted. Otherwise deepLinkFlow is left as it was.
            if (deepLinkIsConsumed) {
                // Deep link is consumed. Reset deeplink.
                appState.deepLinkFlow.value = DeepLink.None
            }
        }
        CurrentScreen()
    }
}
