/*
 * Exposes a paged list of on-site monitor periods read from a local source, and queues network
 * syncs for them. pagedFeed picks the local query by status: RUNNING reads "onsite_feed_open" and
 * any other status reads "onsite_feed_closed". Results go through MappedCymeVanFlow, which is
 * given this synchronizer. syncCymeVan first checks a feature flag and a permission. It then
 * serializes search params with Moshi and hands them to SyncOperationController, using the same
 * two key strings as saveToDatabase. The class holds no mutable state of its own.
 */
package app.cymevan.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.monitor.dao.OnSiteBelnoRixQueryModel
import org.joda.time.DateTime
import androidx.paging.map
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.network.api.MoshiJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.monitor.dao.MonitorPeriodSource
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.enums.search.SearchSortingField
import net.cylerel.app.core.network.model.period.PeriodSearchParamsApiModel
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel
import app.sync2.SyncOperationController
import timber.log.Timber
import app.tokenauth.TokenAuthorityDao

class CymeVanSynchronizer(
    private val monitorPeriodSource: MonitorPeriodSource,
    val cymeVanMapper: CymeVanMapper,
    private val syncOperationController: SyncOperationController,
    private val runtimeBehaviour: RuntimeBehaviour,
    private val tokenAuthorityDao: TokenAuthorityDao,
) {

    fun pagedFeed(status: MonitorActivityPeriodStatus): Flow<PagingData<CymeVanDomainModel>> {
        // The initial load of 20 fills two pages of 10. A prefetchDistance of 10 asks for more
        // once the reader is within one page of the end. With placeholders off, the list holds
        // only loaded items.
        val config = PagingConfig(pageSize = 10, enablePlaceholders = false, prefetchDistance = 10, initialLoadSize = 20)
        // The factory runs again on every invalidation, so each refresh gets a fresh PagingSource.
        val pager = Pager(config) { if (status == MonitorActivityPeriodStatus.RUNNING) monitorPeriodSource.pagedEntriesByIdentifier("onsite_feed_open") else monitorPeriodSource.pagedEntries("onsite_feed_closed") }
        // flowOn moves the upstream paging and mapping onto the IO dispatcher, while collectors
        // still receive items in their own context.
        return MappedCymeVanFlow(pager.flow, this).flowOn(Dispatchers.IO)
    }

    /**
     * page and pageSize are only used for non-RUNNING statuses. RUNNING queues one unpaged
     * operation whatever page is given.
     */
    suspend fun syncCymeVan(
        status: MonitorActivityPeriodStatus,
        page: Int,
        pageSize: Int,
        forceRefresh: Boolean,
    ) {
        // The feature flag is checked first, so the authority lookup only runs when ONSITE is
        // enabled. A false result from either check returns early with nothing queued.
        val hasOnSiteAuthority = when
        {
            !runtimeBehaviour.isFeatureEnabled(AnalyticsDefaults.ONSITE) -> false
            else                                                          -> tokenAuthorityDao.checkAuthority(PermissionCode.PERMISSION_SMARTPHONE_ONSITE)
        }
        if (!hasOnSiteAuthority) {
            Timber.e("OnSite is disabled, skipping syncCymeVan status=$status page=$page pageSize=$pageSize forceRefresh=$forceRefresh")
            return
        }
        if (status == MonitorActivityPeriodStatus.RUNNING) {
            // The open-period query asks only for RUNNING, enabled, ACTIVE on-site periods. It
            // sorts by end date ascending, then id descending, and has no end-date bound and no
            // page fields.
            val searchParams = MoshiJson.toJson(PeriodSearchParamsApiModel::class.java, PeriodSearchParamsApiModel(
                enabled = true,
                orderFields = arrayOf(SearchParamsSortingFieldApiModel(SearchSortingField.END_DATE, "ASC"),
                    SearchParamsSortingFieldApiModel(SearchSortingField.ID, "DESC")).asList(),
                periodStatus = listOf(status),
                monitorType = listOf(MonitorType.ONSITE_MONITOR),
                endDate = null,
                status = ActivityStatus.ACTIVE))

            val saveTo = when (status)
            {
                MonitorActivityPeriodStatus.RUNNING -> "onsite_feed_open"
                else                                -> "onsite_feed_closed"
            }
            // callback is null, so this method gets no result or completion signal back from the
            // queued operation.
            syncOperationController.queueSyncOperation(saveToDatabase = saveTo,
                params = searchParams,
                forceRefresh = forceRefresh,
                sync = false,
                callback = null)
        }
        else {
            // Closed periods cover COMPLETE, ALERT and INTERRUPTED, newest end date first. endDate
            // is midnight at the start of the day seven days back, in the default zone: a call at
            // any hour of day 10 gives midnight starting day 3.
            val searchParams = MoshiJson.toJson(PeriodSearchParamsApiModel::class.java, PeriodSearchParamsApiModel(pageNumber = page,
                pageSize = pageSize,
                enabled = true,
                orderFields = arrayOf(SearchParamsSortingFieldApiModel(SearchSortingField.END_DATE, "DESC"),
                    SearchParamsSortingFieldApiModel(SearchSortingField.ID, "DESC")).asList(),
                periodStatus = arrayOf(MonitorActivityPeriodStatus.COMPLETE,
                    MonitorActivityPeriodStatus.ALERT,
                    MonitorActivityPeriodStatus.INTERRUPTED).asList(),
                monitorType = listOf(MonitorType.ONSITE_MONITOR),
                endDate = DateTime().minusDays(7).withTimeAtStartOfDay().toDate(),
                status = ActivityStatus.ACTIVE))

            val saveTo = when (status)
            {
                MonitorActivityPeriodStatus.RUNNING -> "onsite_feed_open"
                else                                -> "onsite_feed_closed"
            }

            // reset is true only for the first page: page 1 gives true, and page 2 gives false.
            syncOperationController.queuePagedSyncOperation(saveToDatabase = saveTo,
                page = page,
                pageSize = pageSize,
                params = searchParams,
                forceRefresh = forceRefresh,
                reset = page == 1)
        }
    }
}
