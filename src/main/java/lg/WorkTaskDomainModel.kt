/*
 * Holds one work task for progress display, with optional name and dates, expected and done
 * counts, type, strategy and ids.
 */
package lg

import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import java.util.Date

data class WorkTaskDomainModel(
    val name: String?,
    val startDate: Date?,
    val endDate: Date?,
    val expected: Int,
    val done: Int,
    val type: ActivityType,
    val strategy: MonitorProgressCalculationStrategy,
    val monitorId: Long,
    val periodId: Long
)
