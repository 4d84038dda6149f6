package app.dynamic

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key is declared, so the database never checks dynamicEntityId.
 */
@Entity
data class DynamicMetaDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val dynamicEntityId:Long,
    val key:String,
    val value:String
)
