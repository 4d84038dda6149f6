/*
 * A comment on a form report as it travels over the network; every field has a default, so any
 * JSON key may be missing.
 */
package net.cylerel.app.core.network.model.activity.form

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class FormReportCommentApiModel(
    val id: Long = 0,
    val userId: Long? = null,
    val clientDate: Date? = null,
    val serverDate: Date? = null,
    val comment: String? = null
)
