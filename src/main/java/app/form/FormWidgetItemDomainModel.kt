/*
 * One item of a widget, with a translated title, optional link and score.
 */
package app.form

import app.core.translation.TranslatedStringModel

data class FormWidgetItemDomainModel(
		val id: Long,
		val uuid: String,
		val title: TranslatedStringModel,
		val link: String?,
		val score: Int?
)
