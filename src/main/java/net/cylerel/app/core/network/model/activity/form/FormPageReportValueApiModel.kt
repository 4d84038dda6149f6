/*
 * Holds one answered form widget value as sent to or received from the API, with a default for
 * each property that the JSON leaves out.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.network.model.content.ContentsApiModel

/**
 * Because generateAdapter is true, Moshi resolves this type to
 * FormPageReportValueApiModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class FormPageReportValueApiModel(
  val id: Long = 0,
  val type: FormWidgetType = FormWidgetType.NONE,
  val order: Long? = null,
  val uuid: String? = null,
  val question: String? = null,
  val value: String? = null,
  val originalValue: String? = null,
  val contentUrls: List<String> = emptyList(),
  val contents: List<ContentsApiModel> = emptyList(),
  val proofOfPresence: FormPageReportValuePopScanApiModel? = null,
  val score: Int? = null,
)
