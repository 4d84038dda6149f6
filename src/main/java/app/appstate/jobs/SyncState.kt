package app.appstate.jobs

/**
 * How far the ZMQ data sync has come: whether the configuration, the activities and the incidents
 * have reached the revisions the server expects (AppStateController.setSyncStates, from ZmqService).
 */
data class SyncState(
    val isConfigSynced: Boolean,
    val isActivitySynced: Boolean,
    val isIncidentSynced: Boolean,
) {
    /** True while any of the three streams is still behind (the banner shows "syncing"). */
    val isSyncing: Boolean get() = !(isConfigSynced && isActivitySynced && isIncidentSynced)
}
