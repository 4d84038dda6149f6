/*
 * Holds the paging, sorting and filter criteria for an incident search request. page and pageSize
 * default to 0, and every filter is nullable with a null default, so only the criteria a caller
 * sets carry values. The same property names are the JSON keys its adapter reads and writes.
 */
package net.cylerel.app.core.network.model.incidentsearch

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel
import java.util.Date

/**
 * generateAdapter pairs this class with IncidentSearchParamsApiModelJsonAdapter in the same
 * package.
 */
@JsonClass(generateAdapter = true)
data class IncidentSearchParamsApiModel(
    val page: Int = 0,

    val pageSize: Int = 0,

    val sortingFields: List<SearchParamsSortingFieldApiModel>? = null,

    val id: Long? = null,

    val name: String? = null,

    val statuses: List<IncidentStatus>? = null,

    val priority: IncidentPriority? = null,

    val categories: List<Long>? = null,

    val excludeCategories: List<Long>? = null,

    val createDateEnd: Date? = null,

    val createDateStart: Date? = null,

    val hasVideoContent: Boolean? = null,

    val hasImageContent: Boolean? = null,

    val taggedUserIds: List<Long>? = null,

    val taggedGroupIds: List<Long>? = null,

    val createdByUserIds: List<Long>? = null,

    val updatedByUserIds: List<Long>? = null,
)
