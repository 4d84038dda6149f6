/*
 * Holds the details shown for one monitor: its id, name, type and repeat setting, one period with
 * its id, and the chart configuration, as an ActivePeriod.
 */
package app.norrivel

import app.period.PeriodSummary
import app.tasks.timeline.ChartConfigDomainModel
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.enums.configuration.monitor.MonitorType

data class NorriVelDetailModel(
    val monitorId: Long,
    val periodId: Long,
    val period: PeriodSummary,
    val monitorType: MonitorType,
    val monitorName: String?,
    val monitorRepeat: MonitorRepeat,
    val chartConfig: ChartConfigDomainModel
): ActivePeriod()
