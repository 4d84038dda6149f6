/*
 * Holds one form section: its ordered widgets plus conditionals of unspecified element type.
 */
package app.form

data class FormSectionDomainModel(
		val id: Long,
		val uuid: String,
		val title: String?,
		val collapsible: Boolean,
		val widgets: List<FormWidgetDomainModel>,
		val conditionals: ArrayList<*>
)
