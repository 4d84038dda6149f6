/*
 * Links a monitor to a sensor and records its CreationType.
 */
package app.monitor

import net.cylerel.app.core.enums.CreationType

data class MonitorToSensorEntity(
    @JvmField
    val monitorId: Long,
    @JvmField
    val sensorId: Long,
    @JvmField
    val creationType: CreationType
)
