/*
 * Result row for one scan in a period: when it happened, the user and sensor, the type and the
 * failure count.
 */
package app.monitor.db

import java.util.Date

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType

data class PeriodScanQueryModel(
    val date: Date?,
    val numberOfFailures:Long,
    val type: MonitorActivityZenreVoType,
    val userId:Long,
    val sensorId:Long
)
