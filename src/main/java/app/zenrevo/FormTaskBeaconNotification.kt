/*
 * Holds a monitor's id, name and progress strategy, an optional sensor name, and the period and
 * form ids; no sensor id.
 */
package app.zenrevo

import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

data class FormTaskBeaconNotification(
    val monitorId: Long,
    val monitorName: String?,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val sensorName: String?,
    val periodId: Long,
    val formId: Long,
)
