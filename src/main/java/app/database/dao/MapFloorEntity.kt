package app.database.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType
import java.util.Date

@Entity(
    tableName = DatabaseConstants.TABLE_MAP_FLOOR_ENTITY
)
/**
 * A floor belonging to a map config through mapConfigId. Room needs type converters to store
 * sensorIds and lastUsedDate.
 */
data class MapFloorEntity(
    @PrimaryKey val id: Long,
    val mapConfigId: Long,
    val name: String?,
    val floorNumber: Long,
    val mapLayerReference: String?,
    val longitude: Double?,
    val latitude: Double?,
    val zoom: Double?,
    val bearing: Double?,
    val boundingMeters: Int?,
    val sensorIds: List<Long>,
    val lastUsedDate: Date?,
    val creationType: CreationType,
)
