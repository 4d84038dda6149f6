/*
 * Holds one sensor's task-map entry: the fetched sensor, its current scan type and two missed-scan
 * flags.
 */
package app.tasks.map

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType
import sensor.upload.OnSiteSensor

data class TaskMapSensorDomainModel(
    val sensor: OnSiteSensor,
    val scanType: MonitorActivityZenreVoType,
    val consecutivelyMissed: Boolean,
    val previouslyMissed: Boolean
)
