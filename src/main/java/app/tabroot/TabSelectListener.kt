package app.tabroot

import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator

/**
 * Selects the given tab on the tab controller.
 */
class TabSelectListener(val tabController: TabNavigator): (Tab)->Unit{
    /**
     * Every call is forwarded, even for a tab that is already selected.
     */
    override fun invoke(tab: Tab) {
        tabController.current = tab
    }

}
