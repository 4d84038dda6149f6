/*
 * Describes one selectable entry within a form widget, with an optional title, link, uuid, order
 * and score. Absent keys decode to the declared defaults, such as alertType NONE.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.configuration.form.FormWidgetAlertType

@JsonClass(generateAdapter = true)
data class FormWidgetItemApiModel(

    val id: Long = 0L,

    val title: String? = null,

    val link: String? = null,

    val uuid: String? = null,

    val order: Int? = null,

    val notify: Boolean = false,

    val alertType: FormWidgetAlertType = FormWidgetAlertType.NONE,

    val score: Int? = null,
)
