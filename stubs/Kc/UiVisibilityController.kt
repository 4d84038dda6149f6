package Kc

import app.tabroot.TabShellViewModel

/** Renamed name (see stubs/NAMES.md): the tab shell's bar visibility, as the sensor destinations name it. */
typealias UiVisibilityController = TabShellViewModel

fun UiVisibilityController.setUiVisibility(visible: Boolean) = setTabBarVisible(visible)
