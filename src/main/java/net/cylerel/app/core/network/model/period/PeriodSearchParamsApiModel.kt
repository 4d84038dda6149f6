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
) {
    /**
     * The same criteria under the names the on-site feed gives them (app/cymevan/domain/
     * CymeVanSynchronizer): pageNumber is the page, enabled keeps each monitor's latest period,
     * orderFields the sort keys, periodStatus the period statuses, endDate the bound the periods
     * start from (as the task feed's startDate), status the monitors' activity status.
     */
    constructor(
        pageNumber: Int? = null,
        pageSize: Int? = null,
        enabled: Boolean?,
        orderFields: List<SearchParamsSortingFieldApiModel>?,
        periodStatus: List<MonitorActivityPeriodStatus>?,
        monitorType: List<MonitorType>?,
        endDate: Date?,
        status: ActivityStatus?,
    ) : this(pageNumber, pageSize, orderFields, enabled, periodStatus, monitorType, null, endDate, status)
}
