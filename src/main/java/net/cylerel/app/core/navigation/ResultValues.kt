package net.cylerel.app.core.navigation

/** The picked users (FormPageFragment reads a result's picks as its value). */
val NavigationArgs.UserResult.value: List<Long> get() = userIds

/** The picked incident's uuid. */
val NavigationArgs.IncidentResult.value: String get() = incidentUuid

/** The picked dynamic entity's id. */
val NavigationArgs.PrileLinResult.value: Long get() = selectedId

/** The media taken; null when the camera took none. */
val NavigationArgs.CameraResult.value: List<NavigationArgs.CameraResultItem>? get() = results.takeIf { it.isNotEmpty() }
