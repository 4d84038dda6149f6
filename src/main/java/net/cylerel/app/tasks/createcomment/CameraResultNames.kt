package net.cylerel.app.tasks.createcomment

import net.cylerel.app.core.navigation.NavigationArgs

/** The camera result's media, under the name the comment writer's destination reads. */
val NavigationArgs.CameraResult.mediaResults: List<NavigationArgs.CameraResultItem> get() = results
