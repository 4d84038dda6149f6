/*
 * Immutable record for one form task: monitor id, name and progress strategy, sensor id and
 * optional name, period and form ids.
 */
package app.zenrevo

import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

data class FormTaskNotification(
    val monitorId: Long,
    val monitorName: String?,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val sensorId: Long,
    val sensorName: String?,
    val periodId: Long,
    val formId: Long,
)
