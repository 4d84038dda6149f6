/*
 * Holds one incident content item as exchanged with the API; every property has a default, and
 * @JsonClass pairs it with IncidentContentApiModelJsonAdapter.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.content.ContentStatus

@JsonClass(generateAdapter = true)
data class IncidentContentApiModel(
    val id : Long = 0,
    val parentId : Long? = null,
    val fullUrl : String = "",
    val mimeType : String = "",
    val contentStatus : ContentStatus = ContentStatus.NONE
)
