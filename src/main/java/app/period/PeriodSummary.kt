package app.period

import java.util.Date
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * Dates, status and progress of a monitor period.
 */
data class PeriodSummary (
    val periodId: Long,
    val startDate: Date,
    val endDate: Date,
    val status: MonitorActivityPeriodStatus,
    val formId: Long,
    val previousPeriodId: Long?,
    val sensorIds: List<Long>,
    val expected: Int,
    val done: Int,
    val periodComplete: Int,
    val kpiReached: Boolean,
    val minimumKpi: Int,
    val formReportId: Long?,
): PeriodState()
