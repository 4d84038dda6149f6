package banner

import app.appstate.jobs.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.appstate.AppStateController

/**
 * Tells the tab shell that the session was lost ([sessionLost]: the app state went to
 * SESSION_EXPIRED), so it closes its dialogs and sends the user back to sign in
 * (net/cylerel/app/ConnectionBannerKt). The shell calls [reset] once it has acted on it.
 */
class SessionMonitor(controller: AppStateController) {

    private val lost = MutableStateFlow(false)

    val sessionLost: StateFlow<Boolean> = lost.asStateFlow()

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Unconfined).launch {
            controller.authState.collect { if (it == AuthState.SESSION_EXPIRED) lost.value = true }
        }
    }

    fun reset() {
        lost.value = false
    }
}
