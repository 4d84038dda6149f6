/*
 * Carries one incident together with its feed entry, history entries and access group node ids.
 * The @JsonClass annotation points Moshi at IncidentWrapperApiModelJsonAdapter to read and write
 * it.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.network.model.incident.IncidentApiModel
import net.cylerel.app.core.network.model.incident.IncidentFeedApiModel
import net.cylerel.app.core.network.model.incident.IncidentHistoryApiModel

@JsonClass(generateAdapter = true)
data class IncidentWrapperApiModel(
    val feed: IncidentFeedApiModel? = null,
    val incident: IncidentApiModel? = null,
    val histories: List<IncidentHistoryApiModel> = emptyList(),
    val accessGroupNodeIds: List<Long> = emptyList()
)
