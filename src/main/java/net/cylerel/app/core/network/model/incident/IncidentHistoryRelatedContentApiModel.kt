/*
 * Holds one related content item of an incident's history; absent keys give an empty uuid, no URL,
 * unstarred and NONE captured type.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

@JsonClass(generateAdapter = true)
data class IncidentHistoryRelatedContentApiModel(
    val uuid: String = "",
    val contentUrl: String? = null,
    val starred: Boolean = false,
    val captured: IncidentContentCapturedType = IncidentContentCapturedType.NONE,
)
