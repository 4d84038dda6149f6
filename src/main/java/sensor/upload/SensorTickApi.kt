package sensor.upload

import app.sensor2.SensorSummaryQueryModel

/**
 * Turns a sensor row of the sensor DAO's summary queries into the sensor domain model the screens
 * show (the global search, the add-to-monitor screen and the task map call it).
 */
class SensorTickApi {

    fun fetchItemSelection(sensor: SensorSummaryQueryModel): OnSiteSensor = fetchSensor(sensor.serverId, sensor)

    fun fetch(sensor: SensorSummaryQueryModel): OnSiteSensor = fetchSensor(sensor.serverId, sensor)

    /** SensorSyncRepository's mapping of a sensor row read by uuid or server id; null when no row was found. */
    fun mapSensor(serverId: Long, sensor: SensorSummaryQueryModel?): OnSiteSensor? = sensor?.let { fetchSensor(serverId, it) }

    fun fetchSensor(serverId: Long, sensor: SensorSummaryQueryModel): OnSiteSensor = OnSiteSensor(
        id = sensor.id,
        serverId = serverId,
        uuid = sensor.uuid,
        name = sensor.name,
        description = sensor.description,
        location = sensor.location,
        type = sensor.type,
        serialNfc = sensor.serialNfc,
        latitude = sensor.latitude,
        longitude = sensor.longitude,
        mapFloorId = sensor.mapFloorId,
        majorBeaconId = sensor.majorBeaconId,
        minorBeaconId = sensor.minorBeaconId,
        beaconUuid = sensor.beaconUuid,
        status = sensor.status,
    )
}
