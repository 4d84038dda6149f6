/*
 * Holds the home screen state: the user list built from three sources, and a view state that
 * follows feature flags and the chosen tab. Creating the view model starts three coroutines in
 * viewModelScope, and each one writes to one of the two state flows. startOnlineUsers and
 * stopOnlineUsers manage a single refresh job. That job's OnlineUsersRefresher reads and writes
 * lastOnlineRefresh to decide when the online users are due again.
 */
package app.home

import account.db.UserSummaryQueryModel
import analytics.NetworkMonitor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.home.domain.HomeUseCase
import app.home.domain.GetOnlineUsersSuspend
import app.prefs.AppPreferences
import app.sync.period.PeriodSyncManager
import app.user2.CurrentUserFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class HomeViewModel(
    val repository: HomeUseCase,
    val sessionStore: AppPreferences,
    val analytics: NetworkMonitor,
    val featureFlags: RuntimeBehaviour,
    val periodSyncManager: PeriodSyncManager
) : ViewModel() {

    var pendingUser: Job? = null

    /**
     * Replaced as a whole by each emission of the combined user flow. It starts empty until all
     * sources have emitted.
     */
    val userListState = MutableStateFlow<List<UserSummaryDomainModel>>(listOf())

    val flagsState = MutableStateFlow(HomeViewState())

    /**
     * Null until the first successful refresh. While it is null, the refresher refreshes on its
     * next check.
     */
    var lastOnlineRefresh: Date? = null

    var pendingRefresh: Job? = null


    init {

        // Logged once for each view model instance, because it runs in init, not each time the
        // screen is shown.
        analytics.logScreen("screen_home")
        viewModelScope.launch {
            // lastSync holds the id returned by getCurrentUserId, and it is the id whose user is
            // observed.
            repository.api.session.getCurrentUserId().let { lastSync ->
                val currentUser = repository.api.repository.observeUser(lastSync).let {
                    CurrentUserFlow(it, repository.api)
                }
                val settings = repository.settings.getCurrentUserId().let {
                    repository.session.observeOnline(it)
                }
                // combine emits only after each source has emitted once, and then again on any
                // change. collectLatest drops an update still in progress when a newer one
                // arrives.
                combine(currentUser, settings, GetOnlineUsersSuspend(repository, null)).collectLatest { users ->
                    userListState.update { users }
                }
            }
        }

        viewModelScope.launch {
            featureFlags.observeFeature(AnalyticsDefaults.FOREGROUND_SERVICE_DEMO).collectLatest { active ->
                flagsState.update { it.copy(showForegroundServiceDemo = active) }
            }
        }

        viewModelScope.launch {
            featureFlags.observeFeature(AnalyticsDefaults.SMART_TASKS).collectLatest { active ->
                flagsState.update {
                    // Both fields take the same flag value, so a disabled flag also clears
                    // hasOpenSmartTask.
                    it.copy(
                        smartTasksEnabled = active,
                        hasOpenSmartTask = active
                    )
                }
            }
        }

    }

    /** Refreshes the online users every 30 seconds (OnlineUsersRefresher) until stopOnlineUsers. */
    fun startOnlineUsers() {
        // Cancelling first keeps at most one refresh loop running, even if start is called twice.
        pendingRefresh?.cancel()
        // The refresher gets the launched coroutine's own scope, so cancelling pendingRefresh ends
        // its isActive loop.
        pendingRefresh = viewModelScope.launch { OnlineUsersRefresher(this, this@HomeViewModel).run() }
    }

    fun stopOnlineUsers() {
        pendingRefresh?.cancel()
        // Clearing the reference makes repeated stop calls harmless.
        pendingRefresh = null
    }

    /** The tab of the home pager (0 home, 1 work, 2 feed) the user chose. */
    fun setSelectedTabIndex(index: Int) {
        flagsState.update { it.copy(selectedTabIndex = index) }
    }

}
