/*
 * Holds the data of a filled on-site section: period dates and status, monitor name and repeat,
 * per-sensor and per-zone accounts, and on-site, off-site and pending counts with percentages next
 * to an expected count.
 */
package app.onsite

import java.util.Date
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat

data class OnSiteTaskSummary(
    val startDate: Date,
    val endDate: Date,
    val status: MonitorActivityPeriodStatus,

    val selectedPeriodId: Long,
    val monitorName: String?,
    val monitorRepeat: MonitorRepeat,

    val hasSensorsStillOnSite: Boolean,

    val sensorAccounts: List<OnSiteSensorAccountDomainModel>,
    val zoneAccounts: List<OnSiteZoneAccountDomainModel>,

    val onSiteCount: Int,
    val onSitePercent: Int,

    val offSiteCount: Int,
    val offSitePercent: Int,

    val pendingCount: Int,
    val pendingPercent: Int,

    val expectedCount: Int
) : OnSiteSectionState()
