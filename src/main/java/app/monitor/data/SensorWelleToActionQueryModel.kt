/*
 * Holds one query row linking a monitor to a form with the monitor's name and type; unlike the
 * other models, formId here is non-null.
 */
package app.monitor.data

import androidx.room.ColumnInfo
import net.cylerel.app.core.enums.configuration.monitor.MonitorType

data class SensorWelleToActionQueryModel(
    @ColumnInfo(name = "monitorId") val monitorId: Long,
    @ColumnInfo(name = "formId") val formId: Long,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "type") val type: MonitorType,
)
