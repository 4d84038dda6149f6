/*
 * Holds one monitor period's figures for display: dates, ids, the KPI target, expected and done
 * counts, and the sensor on-site, off-site and pending counts with their whole-number shares of
 * the total.
 */
package app.cymevan.domain

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import java.util.Date

data class CymeVanDomainModel(val name: String?, val location: String?, val startDate: Date, val endDate: Date, val periodId: Long, val monitorId: Long, val minimumKpi: Int, val expected: Int, val done: Int, val status: MonitorActivityPeriodStatus, val monitorRepeat: MonitorRepeat, val hasSensorsStillOnSite: Boolean, val offSiteCount: Int, val onSiteCount: Int, val pendingCount: Int, val onSitePercent: Int, val offSitePercent: Int, val pendingPercent: Int)
