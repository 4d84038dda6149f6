package handlers

import app.tabroot.TabShellViewModel

/**
 * `handlers.ScreenOpenHandler` (IncidentReopenDestination): the tab shell's shared object
 * app.tabroot.TabShellViewModel; a screen that opens asks the app's data screens to
 * refresh (onScreenOpened = refreshAllData, as OldIncidentCloseDestination calls it).
 */
typealias ScreenOpenHandler = TabShellViewModel

fun TabShellViewModel.onScreenOpened() = refreshAllData()
