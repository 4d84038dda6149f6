package app.appstate.jobs

/**
 * Whether the sync is running (app/tabroot/BannerViewState shows "syncing" while it is), and
 * whether tasks and incidents are being brought up to date.
 */
data class SyncState(
    val isSyncing: Boolean,
    val isSyncingTasks: Boolean,
    val isSyncingIncidents: Boolean,
)
