/*
 * Holds one form section from the network layer: an optional title, uuid and order, a collapsible
 * flag, its widgets and its conditionals, all defaulted.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormSectionApiModel(
    val id: Long = 0,
    val title: String? = null,
    val uuid: String? = null,
    val order: Int? = null,
    val collapsible: Boolean = false,
    val widgets: List<FormWidgetApiModel> = emptyList(),
    val conditionals: List<FormConditionalApiModel> = emptyList(),
)
