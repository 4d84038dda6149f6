/*
 * One callback class serves three navigation targets chosen by kind at construction, and the type
 * that param must have depends on kind.
 */
package app.incidents.list

import app.incident.feed.IncidentFeedDomainModel
import navigation.Navigator
import net.cylerel.app.admin.containerselector.AccountSelectionDestination
import net.cylerel.app.incidentreports.reports.IncidentReportsDestination
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import kotlin.jvm.functions.Function1

internal class NavigationCallback(
    private val navigator: Navigator,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // For kind 0, param must be an IncidentFeedDomainModel, and its incidentUuid opens
                // IncidentSummaryDestination.
                val incident = param as IncidentFeedDomainModel
                navigator.navigate(
                    IncidentSummaryDestination(incident.incidentUuid),
                )
            }
            1 -> {
                // The cast checks only that param is a List; the element types are not checked at
                // this point.
                @Suppress("UNCHECKED_CAST")
                val accountIds = param as List<Long>
                navigator.navigate(
                    AccountSelectionDestination(accountIds, true, false, true),
                )
            }
            else -> {
                // Any kind other than 0 or 1 lands here and expects a Long; a null or any other
                // type makes the cast throw.
                val incidentId = param as Long
                navigator.navigate(
                    IncidentReportsDestination(incidentId),
                )
            }
        }
    }
}
