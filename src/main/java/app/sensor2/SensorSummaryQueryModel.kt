package app.sensor2

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType

/**
 * A sensor as the sensor DAO's summary queries read it (SensorDaoImpl2): its ids, texts, picture,
 * type, position and floor, its NFC serial or beacon ids and scan distance, status and whether it
 * is an on-site access point.
 */
data class SensorSummaryQueryModel(
    val id: Long,
    val serverId: Long,
    val name: String?,
    val description: String?,
    val location: String?,
    val uuid: String?,
    val filePath: String?,
    val type: SensorType,
    val latitude: Double?,
    val longitude: Double?,
    val mapFloorId: Long?,
    val serialNfc: String?,
    val majorBeaconId: Int?,
    val minorBeaconId: Int?,
    val beaconUuid: String?,
    val maximumScanDistance: Float?,
    val status: ActivityStatus,
    val onSiteAccessPoint: Boolean,
)

/** A sensor's uuid, type and whether it is an on-site access point (SensorDao.observeAllSensors). */
data class SensorItem(
    val uuid: String?,
    val type: SensorType,
    val onSiteAccessPoint: Boolean,
)
