package handlers

import app.tabroot.AllIncidentReportsViewModel

/**
 * `handlers.ScreenOpenHandler` (IncidentReopenDestination): the tab shell's shared object
 * app.tabroot.AllIncidentReportsViewModel; a screen that opens asks the app's data screens to
 * refresh (onScreenOpened = refreshAllData, as OldIncidentCloseDestination calls it).
 */
typealias ScreenOpenHandler = AllIncidentReportsViewModel

fun AllIncidentReportsViewModel.onScreenOpened() = refreshAllData()
