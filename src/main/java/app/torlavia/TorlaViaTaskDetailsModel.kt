/*
 * Carries a task's details for one monitor and period: its ids, the period summary, an optional
 * chart configuration, and the monitor's name, repeat and type.
 */
package app.torlavia

import app.period.PeriodSummary
import app.tasks.timeline.ChartConfigDomainModel
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.enums.configuration.monitor.MonitorType

internal data class TorlaViaTaskDetailsModel(
    val monitorId: Long,
    val periodId: Long,
    val formId: Long,
    val period: PeriodSummary,
    val chartConfig: ChartConfigDomainModel?,
    val monitorName: String?,
    val monitorRepeat: MonitorRepeat,
    val monitorType: MonitorType,
) : TaskDetailsModel()
