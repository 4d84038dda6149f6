package app.zmq

import app.appstate.jobs.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.appstate.AppStateController
import timber.log.Timber

/**
 * Runs the ZMQ link while a user is signed in: [ZmqService] is started (onCreate) when the app's
 * auth state becomes AUTHENTICATED (sign-in, or a session kept from an earlier launch) and stopped
 * (onDestroy) on sign-out. An expired session keeps the link; signing in again keeps it too.
 */
class ZmqServiceLauncher(
    private val appState: AppStateController,
    private val service: Lazy<ZmqService>,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var running = false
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
                    } else if (state == AuthState.UNAUTHENTICATED && running) {
                        Timber.i("Signed out: stopping the ZMQ link")
                        running = false
                        service.value.onDestroy()
                    }
                }
        }
    }
}
