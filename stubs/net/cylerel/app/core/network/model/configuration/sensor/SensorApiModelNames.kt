// Hand-on (not the product's code): SensorApiModel under the names app/sensor/SensorRepository builds it
// with (another version of the model also had registrationId, earlyAlertId, deviceTokenId,
// lastSeenTimestamp, location and isCheckpoint; the repository always sends them empty).
package net.cylerel.app.core.network.model.configuration.sensor

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType

@Suppress("UNUSED_PARAMETER")
fun SensorApiModel(
    id: Long?,
    registrationId: Nothing?,
    uuid: String?,
    serialNfc: String?,
    name: String?,
    type: SensorType?,
    earlyAlertId: Nothing?,
    beaconUuid: String?,
    majorBeaconId: Int?,
    minorBeaconId: Int?,
    deviceTokenId: Nothing?,
    lastSeenTimestamp: Nothing?,
    status: ActivityStatus?,
    mapFloorId: Long?,
    location: Nothing?,
    isCheckpoint: Nothing?,
    description: String?,
    identifier: String?,
    location1: String?,
    location2: String?,
    longitude: Double?,
    latitude: Double?,
    maximumScanDistance: Float?,
    onSiteAccessPoint: Boolean?,
    locationIds: List<Long>?,
) = SensorApiModel(
    id = id, uuid = uuid, serialNfc = serialNfc, name = name, type = type, beaconUuid = beaconUuid,
    majorBeaconId = majorBeaconId, minorBeaconId = minorBeaconId, status = status, mapFloorId = mapFloorId,
    description = description, identifier = identifier, location1 = location1, location2 = location2,
    longitude = longitude, latitude = latitude, maximumScanDistance = maximumScanDistance,
    onSiteAccessPoint = onSiteAccessPoint, locationIds = locationIds,
)
