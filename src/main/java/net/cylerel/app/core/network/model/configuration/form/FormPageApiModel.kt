/*
 * Holds one form page from the network layer: an optional title, uuid and order, two flags and its
 * sections, each with a default.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormPageApiModel(
    val id: Long = 0,
    val title: String? = null,
    val uuid: String? = null,
    val required: Boolean = false,
    val multipleFilling: Boolean = false,
    val order: Int? = null,
    val sections: List<FormSectionApiModel> = emptyList(),
)
