package app.monitor

import net.cylerel.app.core.enums.CreationType

/**
 * Pairs one monitor with one sensor, tagged with its creation type.
 */
data class MonitorToSensorEntity(
    val monitorId: Long,
    val sensorId: Long,
    val creationType: CreationType
)
