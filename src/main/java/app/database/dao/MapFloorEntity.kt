/*
 * Defines a Room table row for one floor of a map configuration, with its floor number, layer
 * reference, optional camera position and the ids of sensors placed on it.
 */
package app.database.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType
import java.util.Date

@Entity(
    tableName = DatabaseConstants.TABLE_MAP_FLOOR_ENTITY
)
data class MapFloorEntity(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val mapConfigId: Long,
    @JvmField val name: String?,
    @JvmField val floorNumber: Long,
    @JvmField val mapLayerReference: String?,
    @JvmField val longitude: Double?,
    @JvmField val latitude: Double?,
    @JvmField val zoom: Double?,
    @JvmField val bearing: Double?,
    @JvmField val boundingMeters: Int?,
    @JvmField val sensorIds: List<Long>,
    @JvmField val lastUsedDate: Date?,
    @JvmField val creationType: CreationType,
)
