/*
 * Holds one optional userId that defaults to null when the JSON omits it.
 */
package net.cylerel.app.core.network.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserOnlineStatusApiModel(
    val userId: Long? = null
)
