/*
 * Room row for a form conditional, linked to a parent and a section by id, with an optional value
 * and a conditional type; Room generates the id when it is zero.
 */
package form.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.configuration.form.FormConditionalType

@Entity(
    tableName = DataUtils.Form.FORM_CONDITIONAL
)
data class FormConditionalEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val parentId: Long,
    val sectionId: Long,
    val uuid: String?,
    val creationType: CreationType,
    val sourceUuid: String?,
    val value: String?,
    val type: FormConditionalType
)
