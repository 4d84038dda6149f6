/*
 * Describes one app start event: the sender, its version, the time and the nested start data.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AppStartEventApiModel(
    val eventType: String?,
    val sourceType: String?,
    val sourceVersion: String?,
    val timestamp: Date?,
    val data: AppStartDataApiModel?
)
