package app.incidents.gallery

import app.camera.ui.CapturedMediaInfo

/** A photo picked for the gallery, recompressed ([capturedMedia]), or the size in MB of one too large to add. */
data class MediaState(
    val capturedMedia: CapturedMediaInfo? = null,
    val capturedVideoSizeMb: Double? = null,
    /** A picked file that is no photo: the camera is offered instead. */
    val showCamera: Boolean = false,
)
