package datasync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appstate.jobs.SyncState
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The data-sync screen's state (DataSyncScreen), read from the ZMQ sync's progress
 * (AppStateController.syncState): configuration, activities and incidents, a third of the progress
 * each; done when all three are. Nothing in the app acknowledges the tenant's users or the monitors'
 * sensors apart from the rest, nor fails the sync for good, so the screen's acknowledgements and
 * its dialogs (sync failed, delete sensors, set workspace) stay off.
 */
class ForceResetViewModel(
    args: NavigationArgs.DataSyncArgs,
    val themeRepository: AppPreferences,
    appState: AppStateController,
) : ViewModel() {

    private val userAtStart: String? = themeRepository.getUserId()

    /** True once the sync link has delivered the data (at once after an offline sign-in). */
    val isSyncingTenantUsers: StateFlow<Boolean> = if (args.offline) MutableStateFlow(true) else appState.isDataSynced

    /** Set once the screen hands on (home or forced reset). */
    var isTenantUserSynced = false
        private set

    val syncCompleteState: StateFlow<SyncCompleteState> = appState.syncState
        .map { it.toCompleteState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, appState.syncState.value.toCompleteState())

    val activePeriodItem: StateFlow<ActivePeriodItem> = appState.syncState
        .map { it.toProgress() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, appState.syncState.value.toProgress())

    val isSyncFinished: StateFlow<Boolean> = MutableStateFlow(false)
    val showRetryButton: StateFlow<Boolean> = MutableStateFlow(false)
    val showNextStep: StateFlow<Boolean> = MutableStateFlow(false)
    val showSecondaryStep: StateFlow<Boolean> = MutableStateFlow(false)

    /** Whether another user is signed in now than when the screen opened. */
    fun loggedInUserHasChanged(): Boolean = themeRepository.getUserId() != userAtStart

    fun setTenantUserSynced() {
        isTenantUserSynced = true
    }

    private fun SyncState.toCompleteState() = SyncCompleteState(
        ackTenantUsers = false,
        ackMonitorSensor = false,
        isSuccess = !isSyncing,
    )

    private fun SyncState.toProgress() =
        ActivePeriodItem(listOf(isConfigSynced, isActivitySynced, isIncidentSynced).count { it } * 100 / 3, null)
}
