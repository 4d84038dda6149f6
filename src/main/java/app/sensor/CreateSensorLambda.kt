/*
 * Creates a sensor locally: it builds a SensorEntity from the model, inserts it through sensorDao,
 * then queues the model through queueCreate.
 */
package app.sensor

import app.database.dao4.SensorEntity
import net.cylerel.app.core.enums.CreationType
import java.util.Date

class CreateSensorLambda(
    private val useCase: SensorCreator,
    private val model: CreateSensorDomainModel
) {
    /**
     * The entity is tagged CreationType.CLIENT, and both Date arguments get the current time of
     * the call.
     */
    suspend operator fun invoke() {
        // Local entity built from the model; numeric ids start at 0
        val entity = SensorEntity(
            0L,
            model.uuid,
            CreationType.CLIENT,
            0L,
            0L,
            model.serialNfc,
            model.name,
            model.type,
            model.beaconUuid,
            model.majorBeaconId,
            model.minorBeaconId,
            null,
            Date(),
            model.status,
            model.mapFloorId,
            null,
            Date(),
            model.description,
            model.identifier,
            model.location1,
            model.location2,
            model.longitude,
            model.latitude,
            model.maximumScanDistance,
            model.onSiteAccessPoint,
            model.filePath,
            model.locationIds
        )

        useCase.sensorDao.insertSensor(entity)

        // This runs only after the insert returns, so an insert that throws stops the queueing.
        useCase.queueCreate(model)
    }
}
