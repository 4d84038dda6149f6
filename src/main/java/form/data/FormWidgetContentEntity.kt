/*
 * Room row for a content item attached to a widget through widgetId, with its server id, optional
 * URL and MIME type. Because id defaults to 0, Room generates a new id on insert.
 */
package form.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

@Entity(
    tableName = DataUtils.Form.WIDGET_CONTENT
)
data class FormWidgetContentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val widgetId: Long,
    val serverId: Long,
    val contentItemType: ContentItemType,
    val fullUrl: String?,
    val mimeType: String?,
    val contentStatus: ContentStatus,
    val creationType: CreationType
)
