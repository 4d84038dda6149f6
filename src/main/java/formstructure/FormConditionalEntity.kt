package formstructure

import net.cylerel.app.core.enums.configuration.form.FormConditionalType

/**
 * A conditional of a form section as FormStructureDao.getConditionals reads it
 * (SELECT id, parentId, type, value, sourceUuid FROM form_conditional).
 */
data class FormConditionalEntity(
    val id: Long,
    val parentQuestionId: Long?,
    val conditionType: FormConditionalType,
    val nextSectionId: String?,
    val nextQuestionId: String?,
)
