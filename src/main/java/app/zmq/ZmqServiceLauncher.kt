package app.zmq

import app.appstate.jobs.AuthState
import app.sync2.SyncOperationProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.appstate.AppStateController
import timber.log.Timber

/**
 * Runs the ZMQ link while a user is signed in: [ZmqService] is started (onCreate) when the app's
 * auth state becomes AUTHENTICATED (sign-in, or a session kept from an earlier launch) and stopped
 * (onDestroy) on sign-out. An expired session keeps the link; signing in again keeps it too.
 * The queued sync-operation engine ([SyncOperationProcess]'s loops) runs over the same time. A
 * patch the service could not read (the app state's connectionResetRequired) resets the link.
 */
class ZmqServiceLauncher(
    private val appState: AppStateController,
    private val service: Lazy<ZmqService>,
    private val syncOperations: SyncOperationProcess,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var running = false
    private var loops: Job? = null
    private var watching = false

    /** Starts watching the auth state (once; later calls do nothing). */
    @Synchronized
    fun start() {
        if (watching) return
        watching = true
        scope.launch {
            appState.authState
                .filter { it != AuthState.SESSION_EXPIRED }
                .distinctUntilChanged()
                .collect { state ->
                    if (state == AuthState.AUTHENTICATED && !running) {
                        Timber.i("Signed in: starting the ZMQ link")
                        running = true
                        service.value.onCreate()
                        loops = syncOperations.start(scope)
                    } else if (state == AuthState.UNAUTHENTICATED && running) {
                        Timber.i("Signed out: stopping the ZMQ link")
                        running = false
                        service.value.onDestroy()
                        loops?.cancel()
                    }
                }
        }
        // A data-sync patch the service could not read asks for the link to be reset
        // (connectionResetRequired): while signed in it is stopped and connected again, which sends
        // the client's state anew; the flag is cleared.
        scope.launch {
            appState.connectionResetRequired.filter { it }.collect {
                appState.connectionResetRequired.value = false
                if (running) {
                    Timber.i("Unreadable patch: resetting the ZMQ link")
                    service.value.onDestroy()
                    service.value.onCreate()
                }
            }
        }
    }

    /** Stops watching and ends the engine's loops (the app's Koin closing). */
    fun stop() = scope.cancel()
}
