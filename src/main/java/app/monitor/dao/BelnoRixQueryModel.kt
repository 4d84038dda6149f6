/*
 * Carries one task row read by the paging queries. It holds the name, location, KPI target and
 * reached flag, period dates, and activity type. It also holds the status, progress strategy,
 * repeat rule, and the optional form, report, period and monitor ids.
 */
package app.monitor.dao

import java.util.Date
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat

/**
 * Expected and done are non-null counts, while the sensor total and period-complete values may be
 * null.
 */
data class BelnoRixQueryModel(
    val name: String?,
    val location: String?,
    val kpiReached: Boolean,
    val minimumKpi: Int,
    val startDate: Date?,
    val endDate: Date?,
    val type: ActivityType,
    val strategy: MonitorProgressCalculationStrategy,
    val status: MonitorActivityPeriodStatus,
    val formId: Long?,
    val formReportId: Long?,
    val periodId: Long?,
    val monitorId: Long?,
    val expected: Int,
    val done: Int,
    val totalSensors: Int?,
    val periodComplete: Int?,
    val sensorIds: List<Long>,
    val monitorRepeat: MonitorRepeat
)
