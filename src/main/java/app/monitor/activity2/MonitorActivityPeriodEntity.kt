/*
 * Room row for one activity period of a monitor, with progress counters, sensor id lists, KPI
 * state and last sync date; at most one row exists per monitorId and identifier pair. Search,
 * sensor-link and scan rows reference its id with cascading delete and update, so they follow the
 * period's deletion or id change.
 */
package app.monitor.activity2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

@Entity(
    tableName = "MonitorActivityPeriod",
    indices = [
        Index(value = ["monitorId", "identifier"], unique = true, name = "main_period_unique")
    ]
)
/**
 * The two List<Long> fields need a Room type converter to be stored in a single column each.
 */
data class MonitorActivityPeriodEntity(
    @PrimaryKey
    val id: Long,
    val monitorId: Long,
    val identifier: String,
    val intervalIdentifier: String?,
    val creationType: CreationType,
    val startDate: Date?,
    val endDate: Date?,
    val status: MonitorActivityPeriodStatus,
    val periodComplete: Int,
    val scheduleComplete: Int,
    val expected: Int,
    val done: Int,
    val totalSensors: Int?,
    val pendingSensors: Int?,
    val onSiteSensors: Int?,
    val offSiteSensors: Int?,
    val previousFailed: Boolean?,
    val previousPeriodId: Long?,
    val sensorIds: List<Long>,
    val scannedSensorIds: List<Long>,
    val formReportId: Long?,
    val formId: Long?,
    val createdDate: Date?,
    val reachKpiDate: Date?,
    val kpiReached: Boolean,
    val minimumKpi: Int,
    val lastSyncDate: Date?,
)
