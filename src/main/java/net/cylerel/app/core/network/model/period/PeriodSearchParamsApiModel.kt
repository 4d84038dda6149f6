package net.cylerel.app.core.network.model.period

import com.squareup.moshi.JsonClass
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel

/**
 * Search criteria of ApiService.searchPeriods / searchPeriodsV2 (`monitor/period/search`), as the
 * task feed builds them (app/belnorix/BelnoRixUseCase) and the sync operation keeps them (its params,
 * as JSON): the page asked for and its size, the sort keys, only each monitor's latest period,
 * the period statuses, monitor types and progress strategies wanted, periods starting from
 * [startDate], and the monitors' activity status. A null criterion does not filter.
 */
@JsonClass(generateAdapter = true)
data class PeriodSearchParamsApiModel(
    val page: Int? = null,
    val pageSize: Int? = null,
    val sort: List<SearchParamsSortingFieldApiModel>? = null,
    val constrainToLatest: Boolean? = null,
    val status: List<MonitorActivityPeriodStatus>? = null,
    val monitorType: List<MonitorType>? = null,
    val monitorStrategy: List<MonitorProgressCalculationStrategy>? = null,
    val startDate: Date? = null,
    val activityStatus: ActivityStatus? = null,
)
