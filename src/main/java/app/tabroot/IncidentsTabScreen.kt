package app.tabroot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.incidents.ui2.IncidentsTabAction
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.IncidentsTab
import net.cylerel.app.sensordetails.SensorDetailsDestination
import q5.b_2
import t5.a_2
import t5.d_2
import q5.a
import q5.b
import q5.c
import q5.d
import q5.e
import t5.a
import t5.c

class IncidentsTabScreen(
    val selectedTab: State<DeepLink>,
    val appState: GlobalDeepLinkController,
    val tabController: d_2,
):@Composable (b_2)->Unit{
    @Composable
    override fun invoke(navigator: b_2) {
        // Back is intercepted only when the stack check fails for this navigator
        // and, if there is one, for its parent too.
        val shouldInterceptBackPress =
            !navigator.e.a() && (navigator.d?.e?.a() != true)
        e.a(
            shouldInterceptBackPress,
            IncidentsTabAction(tabController),
        )

        //Observe state change in deep link to navigate to incidents detail
        val deepLink = selectedTab.value
        // Reruns only when the read deep link value changes. The same value does not relaunch it.
        LaunchedEffect(deepLink) {
            val incidentsTab = IncidentsTab
            val selectedIncidentTab: a_2? =
                if (selectedTab.value is DeepLink.Incidents) IncidentsTab else null
            var deepLinkIsConsumed = false
            if (selectedIncidentTab != null && selectedIncidentTab != incidentsTab) {
                tabController.c(selectedIncidentTab)
                deepLinkIsConsumed = true
            }

            val destinations = selectedTab.value.toDestinations()
            // The stack is touched only while tabController.a() returns the incidents tab and the
            // link yields at least one destination.
            if (tabController.a() == incidentsTab && destinations.isNotEmpty()) {
                val currentDestinations = navigator.b()
                // When both the current stack and the deep link hold a sensor details destination,
                // the open one is popped using a filter before the link's screens are pushed.
                val containsSensorDestination =
                    currentDestinations.any { it is SensorDetailsDestination }
                val deepLinkContainsSensorDestination =
                    destinations.any { it is SensorDetailsDestination }
                if (containsSensorDestination && deepLinkContainsSensorDestination) {
                    navigator.e.b { it is SensorDetailsDestination }
                    navigator.c()
                }
                navigator.d(destinations)
                deepLinkIsConsumed = true
            }
            // Deep link is consumed. Reset deeplink.
            if (deepLinkIsConsumed) {
                appState.deepLinkFlow.value = DeepLink.None
            }
        }
        q5.a()
    }
}
