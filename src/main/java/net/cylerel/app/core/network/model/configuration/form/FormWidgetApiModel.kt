/*
 * Carries one form widget as decoded from the network JSON: its identity, text, numeric bounds,
 * flags, widget type and nested content, items and projections. Every property has a default, so
 * keys missing from the payload fall back to their declared defaults.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.network.model.content.ContentsApiModel

@JsonClass(generateAdapter = true)
data class FormWidgetApiModel(
    val id: Long = 0L,

    val title: String? = null,

    val value: String? = null,

    val uuid: String = "",

    val order: Int? = null,

    val max: Long? = null,

    val min: Long? = null,

    val step: Long? = null,

    val required: Boolean = false,

    val type: FormWidgetType = FormWidgetType.NONE,

    val decimalFormat: Boolean = false,

    val doubleCheckbox: Boolean = false,

    val contents: ContentsApiModel? = null,

    val contentUrl: String? = null,

    val items: List<FormWidgetItemApiModel> = emptyList(),

    val projections: List<FormWidgetProjectionApiModel> = emptyList(),
)
