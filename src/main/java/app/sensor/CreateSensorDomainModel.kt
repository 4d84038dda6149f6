/*
 * Holds the inputs for creating one sensor, with the nullable fields optional, plus the ids of the
 * locations it belongs to.
 */
package app.sensor

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType

/**
 * locationIds is non-null, so a caller passes an empty list when there are no locations.
 */
data class CreateSensorDomainModel(
    val uuid: String,
    val serialNfc: String?,
    val name: String?,
    val type: SensorType,
    val beaconUuid: String?,
    val majorBeaconId: Int?,
    val minorBeaconId: Int?,
    val status: ActivityStatus,
    val mapFloorId: Long?,
    val description: String?,
    val identifier: String?,
    val location1: String?,
    val location2: String?,
    val longitude: Double?,
    val latitude: Double?,
    val maximumScanDistance: Float?,
    val onSiteAccessPoint: Boolean,
    val filePath: String?,
    val locationIds: List<Long>
)
