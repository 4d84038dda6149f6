/*
 * Read-only view of a monitor that MappedMonitorFlow emits as an ActivePeriodItem for each
 * non-null record.
 */
package monitor

import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.enums.configuration.monitor.MonitorStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorType

/**
 * name, description and location are non-null here because MonitorMapper.toSummary fills them with
 * orEmpty(). The dates stay nullable, and the id lists are passed on as given.
 */
data class MonitorSummary(
    val monitorId: Long,
    val name: String,
    val description: String,
    val location: String,
    val type: MonitorType,
    val formId: Long,
    val strategy: MonitorProgressCalculationStrategy,
    val repeat: MonitorRepeat,
    val status: ActivityStatus,
    val monitorStatus: MonitorStatus,
    val sensorIds: List<Long>,
    val startDate: Date?,
    val endDate: Date?,
    val categoryIds: List<Long>,
) : ActivePeriodItem()
