package common

import app.tabroot.TabShellViewModel

/** Renamed name (see stubs/NAMES.md): the tab shell's bar visibility, as the admin user screens name it. */
typealias NavBarController = TabShellViewModel

fun NavBarController.hide() = setTabBarVisible(false)

fun NavBarController.show() = setTabBarVisible(true)
