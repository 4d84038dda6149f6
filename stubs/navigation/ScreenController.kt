package navigation

import app.tabroot.AllIncidentReportsViewModel

/**
 * `navigation.ScreenController` (IxdaRoDestination): the tab shell's shared object
 * app.tabroot.AllIncidentReportsViewModel; a screen that is shown asks the app's data screens to
 * refresh (onScreenShown = refresh).
 */
typealias ScreenController = AllIncidentReportsViewModel

fun AllIncidentReportsViewModel.onScreenShown() = refresh()

/** `navigation.ResultStore` (IxdaRoDestination): the destinations' result store. */
typealias ResultStore = net.cylerel.app.core.navigation.NavigationResultStore
