/*
 * Writes the sensor to the local store first, so the row is upserted whichever branch follows,
 * stamped with the current time and CreationType.CLIENT. It then looks up the pending remote
 * operation for the current tenant and the sensor's uuid, and the type of that operation chooses
 * the path.
 */
package app.sensor

import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.RemoteOperationType
import java.util.Date

/**
 * Stores the sensor locally, then either handles a pending sensor-create operation or saves the edit.
 */
val editSensor: suspend EditSensorUseCase.(
    request: EditSensorModel,
    retryRequest: EditSensorModel
) -> Unit = { request, retryRequest ->
    sensorDao.upsertSensorNamed(
        uuid = request.uuid,
        createdAt = Date(),
        creationType = CreationType.CLIENT,
        name = request.name,
        serialNfc = request.serialNfc,
        beaconUuid = request.beaconUuid,
        majorBeaconId = request.majorBeaconId,
        minorBeaconId = request.minorBeaconId,
        status = request.status,
        mapFloorId = request.mapFloorId,
        description = request.description,
        sensorIdentifier = request.identifier,
        firstFacing = request.location1,
        secondFacing = request.location2,
        longitude = request.longitude,
        latitude = request.latitude,
        onsiteAccessPointId = request.onSiteAccessPoint,
        maximumScanDistance = request.maximumScanDistance,
        picture = request.filePath,
        locationIds = request.locationIds,
    )
    val existingSensorOperation = remoteOperationDao.findPendingOperation(sessionStore.tenantId, request.uuid)
    if (existingSensorOperation != null && existingSensorOperation.type == RemoteOperationType.SENSOR_CREATE) {
        // Only a pending SENSOR_CREATE takes this branch, and it receives request alone;
        // retryRequest is not used here.
        retryPendingOperation(existingSensorOperation, request)
    } else {
        // Reached when there is no pending operation or its type is not SENSOR_CREATE;
        // retryRequest is passed first, then request.
        saveSensorEdit(retryRequest, request)
    }
}
