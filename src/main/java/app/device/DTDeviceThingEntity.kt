package app.device

import androidx.room.Entity
import androidx.room.PrimaryKey
import devicemodel.DeviceName
import devicemodel.DeviceStatus
import net.cylerel.app.core.enums.CreationType

/**
 * Device Thing — a "thing" belonging to a device schema of a tenant.
 */
@Entity(tableName = "dt_device_thing")
data class DTDeviceThingEntity(
    @PrimaryKey
    val id: String,
    val schemaId: String,
    val tenantId: String,
    val kind: String,
    val name: String?,
    val type: DeviceName,
    val description: String?,
    val sensorId: String?,
    val kitLabel: String?,
    val productNumber: String?,
    val latitude: Double?,
    val longitude: Double?,
    val mapFloorId: Long?,
    val status: DeviceStatus,
    val creationType: CreationType,

    val thresholdLine1TotalInValueMax: Int?,
    val thresholdLine1TotalOutValueMax: Int?,
    val occupancyMin: Int?,
    val occupancyMax: Int?,

    val multisensor: Boolean?,

    val lastValues: List<String>?,
    val mainRecords: List<String>?
)
