package app.monitor.dao3

import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorType

/**
 * A monitor (a task's definition) as MonitorDao_Impl reads it from the monitor table, in the
 * order it builds it: ids, texts, the dates it runs between, its sensors and categories, its
 * activity status, progress strategy, repetition, its own status and its type.
 */
data class MonitorRecord(
    val monitorId: Long,
    val formId: Long,
    val name: String?,
    val description: String?,
    val location: String?,
    val startDate: Date?,
    val endDate: Date?,
    val sensorIds: List<Long>,
    val categoryIds: List<Long>,
    val status: ActivityStatus,
    val strategy: MonitorProgressCalculationStrategy,
    val repeat: MonitorRepeat,
    val monitorStatus: MonitorStatus,
    val type: MonitorType,
)
