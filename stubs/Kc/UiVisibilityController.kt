package Kc

import app.tabroot.AllIncidentReportsViewModel

/** Renamed name (see stubs/NAMES.md): the tab shell's bar visibility, as the sensor destinations name it. */
typealias UiVisibilityController = AllIncidentReportsViewModel

fun UiVisibilityController.setUiVisibility(visible: Boolean) = setTabBarVisible(visible)
