/*
 * Receives one row of a period-per-monitor query, pairing a period's status and end date with the
 * monitor's progress strategy and type.
 */
package app.monitor.data

import androidx.room.ColumnInfo
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import java.util.Date

/**
 * Room fills these fields by their ColumnInfo names, so the query must return columns named
 * exactly like these; the Date field needs a TypeConverter.
 */
data class NorriVelQueryModel(
    @ColumnInfo(name = "periodId") val periodId: Long,
    @ColumnInfo(name = "monitorId") val monitorId: Long,
    @ColumnInfo(name = "formId") val formId: Long?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "strategy") val strategy: MonitorProgressCalculationStrategy,
    @ColumnInfo(name = "type") val type: MonitorType,
    @ColumnInfo(name = "endDate") val endDate: Date?,
    @ColumnInfo(name = "status") val status: MonitorActivityPeriodStatus,
)
