/*
 * Describes a tree of conditionals: each node lists its children directly and may also name a
 * parent through the nullable parentId.
 */
package app.form

import net.cylerel.app.core.enums.configuration.form.FormConditionalType

data class FormConditionalDomainModel(
    val id: Long,
    val parentId: Long?,
    val type: FormConditionalType,
    val value: String?,
    val sourceUuid: String?,
    val conditionals: List<FormConditionalDomainModel>,
)
