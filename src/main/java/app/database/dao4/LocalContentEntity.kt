package app.database.dao4

import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

/**
 * One row of `sensor_content` (a sensor's picture), as the sensor DAO's insert adapter
 * (MultiEntityInsertAdapter kind 0) binds it; the id is always stored as a new row.
 */
data class LocalContentEntity(
    @JvmField val sensorId: Long,
    @JvmField val uuid: String,
    @JvmField val serverId: Long,
    @JvmField val contentItemType: ContentItemType,
    @JvmField val fullUrl: String?,
    @JvmField val mimeType: String?,
    @JvmField val contentStatus: ContentStatus,
    @JvmField val creationType: CreationType,
)
