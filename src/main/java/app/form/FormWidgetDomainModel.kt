/*
 * Describes one form widget: its type, value kept as text, required flag, optional numeric min,
 * max and step, content, and its items.
 */
package app.form

import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.features.ContentDomainModel

data class FormWidgetDomainModel(
		val id: Long,
		val uuid: String,
		val title: String?,
		val value: String?,
		val type: FormWidgetType,
		val required: Boolean,
		val decimalFormat: Boolean,
		val max: Long?,
		val min: Long?,
		val step: Long?,
		val content: ContentDomainModel,
		val items: List<FormWidgetItemDomainModel>
)
