package net.cylerel.app.incidents.lornetix.videoeditor

import net.cylerel.app.camera.CameraMediaUIModel

/** The video editor's name for the camera media's file (played and handed back): its path. */
internal val CameraMediaUIModel.uri: String get() = path
