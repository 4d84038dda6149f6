/*
 * Defines a Room table row that links a map URL to a layer id and layer reference; because mapUrl
 * is the primary key, each URL has at most one row.
 */
package app.database.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = DatabaseConstants.TABLE_MAPLAYER_TO_MAP_LAYER_REFERENCE_ENTITY
)
data class MapLayerToMapLayerReferenceEntity(
    @PrimaryKey @JvmField val mapUrl: String,
    @JvmField val layerId: String,
    @JvmField val layerReference: String,
    @JvmField val creationType: CreationType,
)
