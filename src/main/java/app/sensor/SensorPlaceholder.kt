package app.sensor

import sensor.upload.OnSiteSensor

/**
 * A sensor a period names that the device holds no row for (a sensor task's progress): only its
 * server id is known.
 */
fun SensorPlaceholder(serverId: Long): OnSiteSensor = OnSiteSensor(id = 0L, serverId = serverId, uuid = null, name = null)
