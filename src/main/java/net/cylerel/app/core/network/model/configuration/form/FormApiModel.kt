package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus

/**
 * A form of the tenant's configuration (data-sync FORM entities): the columns of the local form
 * row (form.data.FormEntity) and its pages. Every property has a default, so any key may be
 * missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class FormApiModel(
    val id: Long = 0,
    val name: String? = null,
    val uuid: String? = null,
    val description: String? = null,
    val accountIds: List<Long> = emptyList(),
    val status: ActivityStatus? = null,
    val nodeId: Long? = null,
    val maxScore: Int? = null,
    val pages: List<FormPageApiModel> = emptyList(),
)
