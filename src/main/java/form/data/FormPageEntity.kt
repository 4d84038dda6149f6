/*
 * Room row for one page of a form, tied to it by formId, with an optional display order and
 * required and multiple-filling flags.
 */
package form.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = DataUtils.Form.FORM_PAGE
)
data class FormPageEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val formId: Long,
    val title: String?,
    val uuid: String?,
    val creationType: CreationType,
    val required: Boolean,
    val multipleFilling: Boolean,
    val order: Int?
)
