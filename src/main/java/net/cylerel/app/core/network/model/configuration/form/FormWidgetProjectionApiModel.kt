/*
 * Holds a form widget projection: an id, a filter field with its filter value, and a projection
 * type. Each value has a default for when it is absent, and the annotation lets Moshi pair the
 * class with FormWidgetProjectionApiModelJsonAdapter.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.configuration.form.FormWidgetFilterField
import net.cylerel.app.core.enums.configuration.form.FormWidgetProjectionType

@JsonClass(generateAdapter = true)
data class FormWidgetProjectionApiModel(
    val id: Long = 0L,
    val filterBy: FormWidgetFilterField = FormWidgetFilterField.NONE,
    val filterValue: String = "",
    val type: FormWidgetProjectionType = FormWidgetProjectionType.NONE,
)
