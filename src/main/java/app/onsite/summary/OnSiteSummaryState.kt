package app.onsite.summary

import app.onsite.OnSiteSensorAccountDomainModel
import app.onsite.OnSiteTaskSummary
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/** The on-site summary's tabs (OnSiteSummaryOverlay shows the zones, the timeline or the progress). */
enum class OnSiteSummarySelectedTab { ZONES, EVENTS, PROGRESS }

/**
 * What the on-site summary shows: the period's monitor (its title and status, and the monitor id the
 * edit action opens), the selected tab, the zones' search text, the period's sensor accounts and its
 * overview (counts on site, off site and pending), and the sensor account picked for the lists.
 */
data class OnSiteSummaryState(
    val taskTitle: String = "",
    val taskStatus: MonitorActivityPeriodStatus? = null,
    val taskSponsorId: String? = null,
    val selectedTab: OnSiteSummarySelectedTab = OnSiteSummarySelectedTab.ZONES,
    val zonesSearchQuery: String = "",
    val sensorAccounts: List<OnSiteSensorAccountDomainModel> = emptyList(),
    val overview: OnSiteTaskSummary? = null,
    val selectedSensorAccount: OnSiteSensorAccountDomainModel? = null,
)
