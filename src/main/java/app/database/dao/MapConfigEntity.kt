/*
 * Defines a Room table row for one map configuration, with its map URL, default floor number,
 * status and creation type.
 */
package app.database.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = DatabaseConstants.TABLE_MAP_CONFIG_ENTITY
)
data class MapConfigEntity(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val mapUrl: String?,
    @JvmField val defaultFloorNumber: Long,
    @JvmField val status: ActivityStatus,
    @JvmField val creationType: CreationType,
)
