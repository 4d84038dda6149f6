package datasync

import account.db.AccountDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appstate.jobs.SyncState
import app.prefs.AppPreferences
import app.zmq.IndexedFlowCollector
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The data-sync screen's state (DataSyncScreen; LambdaDispatcher names it datasync.DataSyncViewModel),
 * read from the ZMQ sync's progress (AppStateController.syncState): configuration, activities and
 * incidents, a third of the progress each. Once the data is there (at once after an offline
 * sign-in) the signed-in user's stored entry is read for a forced password or PIN reset
 * (AccountDao.observeAccountStatus through the flag watcher, IndexedFlowCollector): without one the
 * screen goes home ([isSyncingTenantUsers]), with one on to the reset ([syncCompleteState]).
 * Nothing in the app fails the sync for good or asks about sensors or the workspace, so the
 * screen's dialogs stay off.
 */
class DataSyncViewModel(
    args: NavigationArgs.DataSyncArgs,
    val preferences: AppPreferences,
    appState: AppStateController,
    accountDao: AccountDao,
) : ViewModel() {

    private val userAtStart: String? = preferences.getTenantId()

    private val synced: Flow<Boolean> = if (args.offline) flowOf(true) else
        combine(appState.isDataSynced, appState.syncState) { done, state -> done || !state.isSyncing }

    /**
     * Whether the data is there and, once it is, the signed-in user's (forcePasswordReset,
     * forcePinCodeReset), read afresh then (both false when no entry is stored).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private val progress: Flow<Pair<Boolean, Pair<Boolean, Boolean>>> = synced.distinctUntilChanged().flatMapLatest { done ->
        if (!done) flowOf(false to (false to false))
        else (IndexedFlowCollector(accountDao.observeAccountStatus(preferences.currentUserId), 1) as Flow<Pair<Boolean, Boolean>>)
            .map { true to it }
    }

    /** True once the data is there and no reset is asked for: on to home. */
    val isSyncingTenantUsers: StateFlow<Boolean> = progress
        .map { (done, flags) -> done && !flags.first && !flags.second }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Set once the screen hands on (home or forced reset). */
    var isTenantUserSynced = false
        private set

    val syncCompleteState: StateFlow<SyncCompleteState> = progress
        .map { (done, flags) -> SyncCompleteState(done, flags.first || flags.second, done, flags.first, flags.second) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SyncCompleteState(false, false, false))

    val activePeriodItem: StateFlow<ActivePeriodItem> = appState.syncState
        .map { it.toProgress() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, appState.syncState.value.toProgress())

    val isSyncFinished: StateFlow<Boolean> = MutableStateFlow(false)
    val showRetryButton: StateFlow<Boolean> = MutableStateFlow(false)
    val showNextStep: StateFlow<Boolean> = MutableStateFlow(false)
    val showSecondaryStep: StateFlow<Boolean> = MutableStateFlow(false)

    /** Whether another user is signed in now than when the screen opened. */
    fun loggedInUserHasChanged(): Boolean = preferences.getTenantId() != userAtStart

    fun setTenantUserSynced() {
        isTenantUserSynced = true
    }

    private fun SyncState.toProgress() =
        ActivePeriodItem(listOf(isConfigSynced, isActivitySynced, isIncidentSynced).count { it } * 100 / 3, null)
}
