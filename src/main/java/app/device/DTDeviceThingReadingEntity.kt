package app.device

import androidx.room.Entity
import androidx.room.PrimaryKey
import devicemodel.ReadingType
import java.util.Date
import net.cylerel.app.core.enums.CreationType

/**
 * Device Thing Reading — the current and previous value of one reading type of a thing.
 */
@Entity(tableName = "dt_device_thing_reading")
data class DTDeviceThingReadingEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val thingId: String,
    val readingType: ReadingType,

    // Current (latest) value
    val currentValue: Double?,
    val currentValueCreated: Date?,

    // Previous (earlier) value
    val previousValue: Double?,
    val previousValueCreated: Date?,

    // When this flat reading record was last updated
    val updatedAt: Date?,

    val creationType: CreationType
)
