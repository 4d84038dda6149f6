/*
 * Carries one on-site period row with the task's name, location, KPI target and reached flag,
 * period dates, type, status, repeat rule, and period and monitor ids.
 */
package app.monitor.dao

import java.util.Date
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat

/**
 * Besides expected and done counts, the row splits the nullable sensor total into pending, on-site
 * and off-site counts, each of which may also be null.
 */
data class OnSiteBelnoRixQueryModel(
    val name: String?,
    val location: String?,
    val kpiReached: Boolean,
    val minimumKpi: Int,
    val startDate: Date?,
    val endDate: Date?,
    val type: ActivityType,
    val status: MonitorActivityPeriodStatus,
    val monitorRepeat: MonitorRepeat,
    val periodId: Long?,
    val monitorId: Long?,
    val expected: Int,
    val done: Int,
    val totalSensors: Int?,
    val pendingSensors: Int?,
    val onSiteSensors: Int?,
    val offSiteSensors: Int?,
    val periodComplete: Int?,
    val sensorIds: List<Long>
)
