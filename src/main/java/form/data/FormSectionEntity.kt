/*
 * Room row for one section of a page, tied to it by pageId, with an optional order and a
 * collapsible flag.
 */
package form.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = DataUtils.Form.FORM_SECTION
)
data class FormSectionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val pageId: Long,
    val title: String?,
    val uuid: String?,
    val creationType: CreationType,
    val order: Int?,
    val collapsible: Boolean
)
