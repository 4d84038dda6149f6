/*
 * Switches the held TabNavigator to whichever tab it is invoked with, replacing the current
 * selection.
 */
package app.tabroot

import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator

class TabSelectRouter(val tabController: TabNavigator):(Tab)->Unit{
    override fun invoke(tab: Tab) {
        tabController.current = tab
    }
}
