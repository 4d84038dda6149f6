package app.onsite.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.monitor.dao4.CreateGroupReference
import app.onsite.OnSiteDependencies
import app.onsite.OnSiteProgressDomainModel
import app.onsite.OnSiteSensorAccountDomainModel
import app.onsite.OnSiteTaskFetcher
import app.onsite.OnSiteTaskSummary
import app.onsite.OnSiteTimelineBuilder
import app.onsite.OnSiteTimelineDomainModel
import app.onsite.OnSiteTimelineFlow
import app.onsite.OnSiteTimelineSupplier
import app.onsite.ProgressFlow
import app.onsite.ProgressQuery
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The on-site summary of a monitor period (di3/SummaryAndPrireNexDefinitions builds it from the
 * navigation arguments and the on-site section fetcher, timeline builder and use case). While the
 * screen shows it keeps the period's section up to date (startUpdates queues the period's sync and
 * follows the stored section); the timeline and progress lists page the period's check-ins and its
 * sensors, filtered by the picked sensor account and the search text.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class OnSiteSummaryViewModel(
    private val args: NavigationArgs.OnSiteSummaryArgs,
    private val onSiteTaskFetcher: OnSiteTaskFetcher,
    private val timelineBuilder: OnSiteTimelineBuilder,
    private val onSiteDependencies: OnSiteDependencies,
) : ViewModel() {

    private val mutableState = MutableStateFlow(OnSiteSummaryState(taskSponsorId = args.monitorId.toString()))
    val state: StateFlow<OnSiteSummaryState> = mutableState

    /** The section sync that runs while the screen shows (TaskSyncStopObserver cancels it too). */
    @JvmField
    var taskSyncJob: Job? = null

    /** The lists' filter: the picked sensor account and the search text. */
    private val filter = mutableState.map { it.selectedSensorAccount?.accountId to it.zonesSearchQuery }.distinctUntilChanged()

    val eventsTabList: Flow<PagingData<OnSiteTimelineDomainModel>> = filter.flatMapLatest { (accountId, query) ->
        val search = query.lowercase()
        val pager = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            @Suppress("UNCHECKED_CAST")
            OnSiteTimelineSupplier(timelineBuilder, args.monitorId, args.periodId, accountId, search).invoke()
                as PagingSource<Int, CreateGroupReference>
        }
        OnSiteTimelineFlow(pager.flow, timelineBuilder, args.monitorId, args.periodId, accountId, search)
    }.cachedIn(viewModelScope)

    val progressTabList: Flow<PagingData<OnSiteProgressDomainModel>> = filter.flatMapLatest { (accountId, query) ->
        val pager = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = ProgressQuery(onSiteDependencies, args.monitorId, args.periodId, accountId, query))
        ProgressFlow(pager.flow, onSiteDependencies)
    }.cachedIn(viewModelScope)

    fun startUpdates() {
        taskSyncJob?.cancel()
        taskSyncJob = viewModelScope.launch {
            onSiteTaskFetcher.fetchOnSiteTask(args.monitorId, args.periodId, true).collect { section ->
                if (section is OnSiteTaskSummary) mutableState.update {
                    it.copy(
                        taskTitle = section.monitorName.orEmpty(),
                        taskStatus = section.status,
                        overview = section,
                        sensorAccounts = section.sensorAccounts,
                    )
                }
            }
        }
    }

    fun stopUpdates() {
        taskSyncJob?.cancel()
        taskSyncJob = null
    }

    fun updateSearch(query: String) = mutableState.update { it.copy(zonesSearchQuery = query) }

    fun setZonesSelected() = mutableState.update { it.copy(selectedTab = OnSiteSummarySelectedTab.ZONES) }

    fun setTimelineSelected() = mutableState.update { it.copy(selectedTab = OnSiteSummarySelectedTab.EVENTS) }

    fun setProgressSelected() = mutableState.update { it.copy(selectedTab = OnSiteSummarySelectedTab.PROGRESS) }

    /** Picking the account already picked clears the pick. */
    fun setSensorAccount(account: OnSiteSensorAccountDomainModel) = mutableState.update {
        it.copy(selectedSensorAccount = if (it.selectedSensorAccount == account) null else account)
    }
}
