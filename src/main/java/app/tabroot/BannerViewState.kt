/*
 * Holds the inputs for a status banner and derives a single status from them when the object is
 * built. Because it is a data class, copying it with changed fields computes the status again.
 */
package app.tabroot

import app.appstate.jobs.AuthState
import app.appstate.jobs.SyncState
import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus

data class BannerViewState(
    val authState: AuthState = AuthState.UNAUTHENTICATED,
    val numPendingEvents: Int = 0,
    val zmqConnectionStatus: ZmqConnectionStatus? = null,
    val syncState: SyncState = SyncState(false,false,false),
    val isConnected: Boolean = true,
    val totalOpenTasks: Int = 0,
    val totalSyncedOpenTasks: Int = 0,
    val hasClosedTasks: Boolean = false,
    val hasOpenIncidents: Boolean = false,
    val hasClosedIncidents: Boolean = false
){
    /**
     * Checks run in priority order: an expired session wins over being offline, and offline wins
     * over a socket disconnect. A status that is neither connected nor disconnected, including
     * null, gives NONE.
     */
    val status: ConfirmDismissCallback = when{
        authState == AuthState.SESSION_EXPIRED -> ConfirmDismissCallback.SESSION_EXPIRED
        !isConnected -> ConfirmDismissCallback.OFFLINE
        zmqConnectionStatus == ZmqConnectionStatus.DISCONNECTED -> ConfirmDismissCallback.DISCONNECTED
        zmqConnectionStatus == ZmqConnectionStatus.CONNECTED ->{
            // Any single gap means SYNCING. For example, 3 synced of 5 open tasks, or
            // hasClosedTasks still false, keeps the banner in the syncing state.
            if(syncState.isSyncing || numPendingEvents > 0 || totalSyncedOpenTasks < totalOpenTasks || !hasClosedTasks || !hasOpenIncidents || !hasClosedIncidents){
                ConfirmDismissCallback.SYNCING
            }else{
                ConfirmDismissCallback.NONE
            }
        }
        else -> ConfirmDismissCallback.NONE
    }
}
