package app.tabroot

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.incidents.ui2.IncidentsTabAction
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.IncidentsTab
import net.cylerel.app.sensordetails.SensorDetailsDestination
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import cafe.adriel.voyager.navigator.CurrentScreen

class IncidentsTabScreen(
    val selectedTab: State<DeepLink>,
    val appState: GlobalDeepLinkController,
    val tabController: TabNavigator,
):@Composable (Navigator)->Unit{
    @Composable
    override fun invoke(navigator: Navigator) {
        // Back is intercepted only when the stack check fails for this navigator
        // and, if there is one, for its parent too.
        val shouldInterceptBackPress =
            !navigator.canPop && (navigator.parent?.canPop != true)
        BackHandler(
            shouldInterceptBackPress,
            IncidentsTabAction(tabController),
        )

        //Observe state change in deep link to navigate to incidents detail
        val deepLink = selectedTab.value
        // Reruns only when the read deep link value changes. The same value does not relaunch it.
        LaunchedEffect(deepLink) {
            val incidentsTab = IncidentsTab
            val selectedIncidentTab: Tab? =
                if (selectedTab.value is DeepLink.Incidents) IncidentsTab else null
            var deepLinkIsConsumed = false
            if (selectedIncidentTab != null && selectedIncidentTab != incidentsTab) {
                tabController.current = selectedIncidentTab
                deepLinkIsConsumed = true
            }

            val destinations = selectedTab.value.toDestinations()
            // The stack is touched only while tabController.current returns the incidents tab and the
            // link yields at least one destination.
            if (tabController.current == incidentsTab && destinations.isNotEmpty()) {
                val currentDestinations = navigator.items
                // When both the current stack and the deep link hold a sensor details destination,
                // the open one is popped using a filter before the link's screens are pushed.
                val containsSensorDestination =
                    currentDestinations.any { it is SensorDetailsDestination }
                val deepLinkContainsSensorDestination =
                    destinations.any { it is SensorDetailsDestination }
                if (containsSensorDestination && deepLinkContainsSensorDestination) {
                    navigator.popUntil { it is SensorDetailsDestination }
                    navigator.pop()
                }
                navigator.push(destinations)
                deepLinkIsConsumed = true
            }
            // Deep link is consumed. Reset deeplink.
            if (deepLinkIsConsumed) {
                appState.deepLinkFlow.value = DeepLink.None
            }
        }
        CurrentScreen()
    }
}
