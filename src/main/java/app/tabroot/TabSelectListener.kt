package app.tabroot

import t5.a_2
import t5.c
import t5.d_2

/**
 * Selects the given tab on the tab controller.
 */
class TabSelectListener(val tabController: d_2): (a_2)->Unit{
    /**
     * Every call is forwarded, even for a tab that is already selected.
     */
    override fun invoke(tab: a_2) {
        tabController.c(tab)
    }

}
