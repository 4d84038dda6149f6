/*
 * Search hit holding the on-site sensor fetched for one sensor summary.
 */
package app.search

import sensor.upload.OnSiteSensor

data class GlobalSensorSearchResult(
    override val id: String,
    val sensor: OnSiteSensor
) : GlobalSearchResult(5)
