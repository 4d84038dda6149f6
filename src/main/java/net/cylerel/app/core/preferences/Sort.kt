/*
 * Pairs a tenant and user id with an IncidentFeedSortType, read and written as JSON through Moshi.
 */
package net.cylerel.app.core.preferences

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.IncidentFeedSortType

@JsonClass(generateAdapter = true)
data class Sort(
    val tenant:String,
    val userId:Long,
    val type:IncidentFeedSortType
)
