package app.search

import app.worker.AbstractWorkerFactory
import sensor.upload.ItemSelection

/**
 * Sensor hit; its id is built from the sensor's serverId.
 */
data class GlobalSensorSearchResult(
    override val id: String,
    val sensor: ItemSelection
) : AbstractWorkerFactory(5)
