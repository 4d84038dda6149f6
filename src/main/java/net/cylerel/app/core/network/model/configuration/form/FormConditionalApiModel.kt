package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.configuration.form.FormConditionalType

/**
 * A conditional of a form section: shown when the widget [sourceUuid] holds [value]; [children]
 * nest (app.sync.ConfigSyncer.syncFormConditional stores them depth-first as
 * form.data.FormConditionalEntity rows). Every property has a default, so any key may be missing.
 */
@JsonClass(generateAdapter = true)
data class FormConditionalApiModel(
    val id: Long = 0,
    val uuid: String? = null,
    val sourceUuid: String? = null,
    val value: String? = null,
    val type: FormConditionalType? = null,
    val children: List<FormConditionalApiModel> = emptyList(),
)
