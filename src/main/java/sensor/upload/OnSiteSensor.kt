package sensor.upload

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType

/** A sensor (NFC tag or beacon) as the task and form screens show it. */
data class OnSiteSensor(
    val id: Long,
    val serverId: Long,
    val uuid: String?,
    val name: String?,
    val description: String? = null,
    val location: String? = null,
    val type: SensorType? = null,
    val serialNfc: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val mapFloorId: Long? = null,
    val majorBeaconId: Int? = null,
    val minorBeaconId: Int? = null,
    val beaconUuid: String? = null,
    val status: ActivityStatus? = null,
)
