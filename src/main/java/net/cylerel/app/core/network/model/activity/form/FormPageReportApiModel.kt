/*
 * Holds one form page report as exchanged over the network; every property has a default, so Moshi
 * can build it from JSON that lacks any key.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class FormPageReportApiModel(
  val id: Long = 0,
  val pageId: Long = 0,
  val userId: Long = 0,
  val chosen: Boolean = false,
  val eventUuid: String = "",
  val startDate: Date? = null,
  val clientDate: Date? = null,
  val serverDate: Date? = null,
  val values: List<FormPageReportValueApiModel> = listOf(),
)
