/*
 * Holds the proof-of-presence sensor scan attached to a form value, with defaults for any property
 * absent from the JSON.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class FormPageReportValuePopScanApiModel(
  val uuid: String = "",
  val userId: Long = 0,
  val sensorId: Long = 0,
  val date: Date? = null,
  val sensorSerial: String? = null,
  val sensorName: String? = null,
)
