package navigation

import app.tabroot.TabShellViewModel

/**
 * `navigation.ScreenController` (IxdaRoDestination): the tab shell's shared object
 * app.tabroot.TabShellViewModel; a screen that is shown asks the app's data screens to
 * refresh (onScreenShown = refresh).
 */
typealias ScreenController = TabShellViewModel

fun TabShellViewModel.onScreenShown() = refresh()

/** `navigation.ResultStore` (IxdaRoDestination): the destinations' result store. */
typealias ResultStore = net.cylerel.app.core.navigation.NavigationResultStore
