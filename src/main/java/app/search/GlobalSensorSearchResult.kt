package app.search

import sensor.upload.ItemSelection

/**
 * Sensor hit; its id is built from the sensor's serverId.
 */
data class GlobalSensorSearchResult(
    override val id: String,
    val sensor: ItemSelection
) : GlobalSearchResult(5)
