package app.incidents.ui2

import cafe.adriel.voyager.navigator.tab.TabNavigator
import net.cylerel.app.HomeTab

/**
 * Back on the root of the incidents tab (app/tabroot/IncidentsTabScreen): goes to the home tab
 * instead of leaving the app.
 */
class IncidentsTabAction(private val tabNavigator: TabNavigator) : () -> Unit {
    override fun invoke() {
        tabNavigator.current = HomeTab
    }
}
