package common

import app.tabroot.AllIncidentReportsViewModel

/** Renamed name (see stubs/NAMES.md): the tab shell's bar visibility, as the admin user screens name it. */
typealias NavBarController = AllIncidentReportsViewModel

fun NavBarController.hide() = setTabBarVisible(false)

fun NavBarController.show() = setTabBarVisible(true)
