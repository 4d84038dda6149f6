/*
 * Ties a tenant and user id to a last reviewed incident value, defaulting to 0.
 */
package net.cylerel.app.core.preferences

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReviewedIncident(
    val tenant:String,
    val userId:Long,
    val lastReviewedIncident:Long = 0
)
