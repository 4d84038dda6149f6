/*
 * A proof-of-presence scan held by a form report value. uuid, userId and sensorId are non-null
 * with defaults, while the date and the sensor details may be null.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class FormReportValuePopScanApiModel(
    val uuid: String = "",
    val userId: Long = 0,
    val sensorId: Long = 0,
    val date: Date? = null,
    val sensorSerial: String? = null,
    val sensorName: String? = null,
)
