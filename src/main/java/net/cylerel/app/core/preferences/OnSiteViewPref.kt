/*
 * Pairs a tenant and user id with an OnSiteViewType, read and written as JSON through Moshi.
 */
package net.cylerel.app.core.preferences

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.OnSiteViewType

@JsonClass(generateAdapter = true)
data class OnSiteViewPref(
    val tenant:String,
    val userId:Long,
    val viewType:OnSiteViewType
)
