package app.incidents.screens

import app.cymevan.domain.CymeVanDomainModel
import navigation.Navigator
import net.cylerel.app.incidents.dalviro.DalviRoDestination
import net.cylerel.app.onsite.summary.OnSiteSummaryDestination

/**
 * Mode 0 expects a List and opens the category destination. Any other mode expects an
 * CymeVanDomainModel. An argument of the wrong type throws ClassCastException.
 */
internal class DestinationNavigator(
    private val navigator: Navigator,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val categoryIds = p1 as List<*>
                val destination = DalviRoDestination(null, categoryIds, true, false, true)
                navigator.navigate(destination)
            }

            else -> {
                val task = p1 as CymeVanDomainModel
                // Only siteId and taskId of the task are passed on.
                val destination = OnSiteSummaryDestination(task.siteId, task.taskId)
                navigator.navigate(destination)
            }
        }
    }
}
