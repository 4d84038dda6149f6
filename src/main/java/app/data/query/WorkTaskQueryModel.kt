/*
 * Holds one row of a period query: a period's optional name and dates, its expected and done
 * counts, activity type, progress strategy, and its monitor and period ids.
 */
package app.data.query

import java.util.Date
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

data class WorkTaskQueryModel(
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
