package app.tabroot

import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus
import app.appstate.jobs.AuthState

/**
 * The connection state the tab shell shows in its diagnostics dialog and acts on when the session
 * is lost (net/cylerel/app/ConnectionBannerKt): a title and message for the state, the server and
 * session it is about, details for support, the session state, the number of changes waiting to
 * be sent, and the sync link's status.
 */
data class BannerState(
    val title: String = "",
    val message: String = "",
    val server: String = "",
    val session: String = "",
    val details: String = "",
    val status: AuthState = AuthState.UNAUTHENTICATED,
    val count: Int = 0,
    val zmqStatus: ZmqConnectionStatus? = null,
)
