package app.tabroot

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.remoteoperation.RemoteOperationDao
import app.prefs.AppPreferences
import banner.ConnectivityMonitor
import event.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import net.cylerel.app.R
import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus
import net.cylerel.app.core.features.appstate.AppStateController
import app.appstate.jobs.AuthState

/**
 * The tab shell's view of the app's connection (net/cylerel/app/ConnectionBannerKt): [bannerState]
 * picks the banner from the session state, the network, the sync link (ZmqService's status, the
 * data sync's progress) and the changes waiting to be sent (the pending events); [state] holds
 * what the diagnostics dialog shows (state, server, session, waiting changes, link). The shell starts and stops it with its composition
 * ([onStart], [onStop]), which starts and stops listening to the network. The events are the
 * shell's one-off orders: sign in again, retry (with its message), open the store, dismiss.
 */
class DashboardViewModel(
    private val application: Application,
    private val controller: AppStateController,
    private val connectivityMonitor: ConnectivityMonitor,
    private val preferences: AppPreferences,
    queue: RemoteOperationDao,
) : ViewModel() {

    private val pendingEvents: Flow<Int> = queue.observeAll(preferences.getCurrentUserId()).map { it.size }

    private val zmqStatus = controller.stateFlow.map { it.zmqConnectionStatus }.distinctUntilChanged()

    /** The link's data sync brings the tasks (activities) and the incidents, open and closed. */
    val bannerState: Flow<BannerViewState> =
        combine(controller.authState, connectivityMonitor.isOnline, zmqStatus, controller.syncState, pendingEvents) { auth, online, zmq, sync, pending ->
            BannerViewState(
                authState = auth, numPendingEvents = pending, zmqConnectionStatus = zmq, syncState = sync, isConnected = online,
                hasClosedTasks = sync.isActivitySynced, hasOpenIncidents = sync.isIncidentSynced, hasClosedIncidents = sync.isIncidentSynced,
            )
        }

    val state: StateFlow<BannerState> =
        combine(controller.authState, connectivityMonitor.isOnline, zmqStatus, pendingEvents) { auth, online, zmq, pending -> bannerStateOf(auth, online, zmq, pending) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, bannerStateOf(controller.authState.value, connectivityMonitor.isOnline.value, null, 0))

    val signInEvent: LiveData<UiEvent> = MutableLiveData()
    val retryEvent: LiveData<UiEvent> = MutableLiveData()
    val openStoreEvent: LiveData<UiEvent> = MutableLiveData()
    val dismissEvent: LiveData<UiEvent> = MutableLiveData()

    fun onStart() {
        connectivityMonitor.start()
    }

    fun onStop() {
        connectivityMonitor.stop()
    }

    private fun bannerStateOf(auth: AuthState, online: Boolean, zmq: ZmqConnectionStatus?, pending: Int): BannerState {
        val (title, message) = when {
            auth == AuthState.SESSION_EXPIRED -> R.string.session_expired_banner to R.string.session_expired_banner
            !online -> R.string.banner_offline to R.string.banner_offline_message
            zmq == ZmqConnectionStatus.DISCONNECTED -> R.string.banner_disconnected to R.string.banner_disconnected_message
            else -> R.string.banner_online to R.string.banner_online_message
        }
        val server = preferences.getClusterUrl() ?: preferences.getApiBaseUrl() ?: ""
        val session = preferences.getTenantId() ?: ""
        return BannerState(
            title = application.getString(title),
            message = application.getString(message),
            server = server,
            session = session,
            details = "state=$auth online=$online link=$zmq pending=$pending server=$server session=$session",
            status = auth,
            count = pending,
            zmqStatus = zmq,
        )
    }
}
