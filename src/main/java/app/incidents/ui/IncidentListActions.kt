/*
 * One callback class whose kind picks the action. Kind 0 navigates target, an AppNavigator, to an
 * IncidentSummaryDestination built from a String. Kind 1 writes p1's a() into a
 * MutableState<Boolean?>. Any other kind updates the sort type on an IncidentFeedViewModel,
 * passing true as the second argument.
 */
package app.incidents.ui

import androidx.compose.runtime.MutableState
import app.incidents.feed.IncidentFeedViewModel
import app.navigation.AppNavigator
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination

class IncidentListActions(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val destination = IncidentSummaryDestination(p1 as String)
                (target as AppNavigator).navigate(destination)
            }

            1 -> {
                // p1 must be an f1.G_2. A target that does not match kind fails at its cast.
                val value = (p1 as f1.G_2).a()
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean?>).value = value
            }

            else -> (target as IncidentFeedViewModel).updateSortType(p1 as IncidentFeedSortType, true)
        }
    }
}
