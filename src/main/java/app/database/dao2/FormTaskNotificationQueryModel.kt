/*
 * Row shape with the monitor, calculation strategy, form and period identifiers, and no sensor
 * name.
 */
package app.database.dao2

import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

data class FormTaskNotificationQueryModel(
    val monitorId: Long,
    val monitorName: String?,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val formId: Long,
    val periodId: Long,
)
