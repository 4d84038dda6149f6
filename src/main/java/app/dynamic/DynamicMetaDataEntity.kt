/*
 * Room entity holding one key and value pair, tied to a dynamic entity row through
 * dynamicEntityId.
 */
package app.dynamic

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DynamicMetaDataEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long,
    @JvmField val dynamicEntityId:Long,
    @JvmField val key:String,
    @JvmField val value:String
)
