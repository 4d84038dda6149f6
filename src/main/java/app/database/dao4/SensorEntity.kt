package app.database.dao4

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import java.util.Date

/**
 * One row of `sensor`, as the sensor DAO's insert adapter (EntityUpsertAdapter kind 0) binds it,
 * column by column; the Java DAO code reads the fields directly. An id of 0 is stored as a new row.
 */
data class SensorEntity(
    @JvmField val id: Long,
    @JvmField val uuid: String,
    @JvmField val creationType: CreationType,
    @JvmField val serverId: Long,
    @JvmField val nodeId: Long,
    @JvmField val serialNfc: String?,
    @JvmField val name: String?,
    @JvmField val type: SensorType,
    @JvmField val beaconUuid: String?,
    @JvmField val majorBeaconId: Int?,
    @JvmField val minorBeaconId: Int?,
    @JvmField val modifiedBy: String?,
    @JvmField val modifiedDate: Date?,
    @JvmField val status: ActivityStatus,
    @JvmField val mapFloorId: Long?,
    @JvmField val createdBy: String?,
    @JvmField val createdDate: Date?,
    @JvmField val description: String?,
    @JvmField val identifier: String?,
    @JvmField val location1: String?,
    @JvmField val location2: String?,
    @JvmField val longitude: Double?,
    @JvmField val latitude: Double?,
    @JvmField val maximumScanDistance: Float?,
    @JvmField val onSiteAccessPoint: Boolean,
    @JvmField val filePath: String?,
    @JvmField val locationIds: List<Long>,
)
