/*
 * One answered question inside a form report. Absent keys default to id 0, type
 * FormWidgetType.NONE, an empty contentUrls list, and null for everything else.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.configuration.form.FormWidgetType

@JsonClass(generateAdapter = true)
data class FormReportValueApiModel(
    val id: Long = 0,
    val order: Long? = null,
    val type: FormWidgetType = FormWidgetType.NONE,
    val uuid: String? = null,
    val question: String? = null,
    val value: String? = null,
    val originalValue: String? = null,
    val contentUrls: List<String> = emptyList(),
    val proofOfPresence: FormReportValuePopScanApiModel? = null
)
