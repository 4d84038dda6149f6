/*
 * Declares the request body for a paged search: page and pageSize default to 0, and every filter
 * and sort field is optional and defaults to null.
 */
package net.cylerel.app.core.network.model.unscheduled

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel
import java.util.Date

@JsonClass(generateAdapter = true)
data class WelleToActivitySearchParamsApiModel(
    val page: Int = 0,
    val pageSize: Int = 0,
    val formName: String? = null,
    val createdDateFrom: Date? = null,
    val createdDateTo: Date? = null,
    val accountIds: List<Long>? = null,
    val sortingFields: List<SearchParamsSortingFieldApiModel>? = null,
)
