/*
 * Receives one row of a monitor period query, like NorriVelQueryModel, but also carries the
 * period's start date and a completion value.
 */
package app.monitor.data

import androidx.room.ColumnInfo
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import java.util.Date

data class SensorActionQueryModel(
    @ColumnInfo(name = "periodId") val periodId: Long,
    @ColumnInfo(name = "monitorId") val monitorId: Long,
    @ColumnInfo(name = "formId") val formId: Long?,
    @ColumnInfo(name = "periodComplete") val periodComplete: Int,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "strategy") val strategy: MonitorProgressCalculationStrategy,
    @ColumnInfo(name = "type") val type: MonitorType,
    @ColumnInfo(name = "startDate") val startDate: Date?,
    @ColumnInfo(name = "endDate") val endDate: Date?,
    @ColumnInfo(name = "status") val status: MonitorActivityPeriodStatus,
)
