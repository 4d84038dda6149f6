/*
 * Holds one sensor's fields for an edit as a single immutable value; type, status, the
 * access-point flag and the location id list are required, and every other field may be null.
 */
package app.sensor

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType

/**
 * Generated equals, hashCode, copy and toString cover every field listed here, so a changed model
 * is made with copy.
 */
data class EditSensorModel(
    val uuid: String,
    val sensorId: Long,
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
    val originalUrl: String?,
    val locationIds: List<Long>
) : SensorUseCaseBase()
