/*
 * Row shape for a monitor form-task query: the monitor, its calculation strategy, the form, the
 * period and an optional sensor name.
 */
package app.database.dao2

import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

data class FormTaskBeaconNotificationQueryModel(
    val monitorId: Long,
    val monitorName: String?,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val formId: Long,
    val periodId: Long,
    val sensorName: String?,
)
