/*
 * Result row that sums up one period: its dates and status, its form and monitor, the linked
 * sensors, expected and done counts, KPI figures, and the optional previous period and form
 * report.
 */
package app.monitor.db

import java.util.Date

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

data class PeriodSummaryQueryModel(
    val periodId:Long,
    val startDate: Date?,
    val endDate: Date?,
    val status: MonitorActivityPeriodStatus,
    val formId:Long,
    val monitorId:Long,
    val previousPeriodId:Long?,
    val sensorIds: List<Long>,
    val expected: Int,
    val done: Int,
    val periodComplete: Int,
    val kpiReached:Boolean,
    val minimumKpi:Int,
    val formReportId:Long?
)
