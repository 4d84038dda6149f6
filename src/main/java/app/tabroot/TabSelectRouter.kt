package app.tabroot

import t5.a_2
import t5.c
import t5.d_2

class TabSelectRouter(val tabController: d_2):(a_2)->Unit{
    /**
     * Each call passes the tab straight to tabController.c, with no filtering.
     */
    override fun invoke(tab: a_2) {
        tabController.c(tab)
    }
}
