package net.cylerel.app.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import java.util.Date

/**
 * A photo or video in the camera's media list: its name (the file's, without extension), file
 * path, type, upload status, when it was listed and taken, and whether it carries its metadata.
 */
@Parcelize
data class CameraMediaUIModel(
    val name: String,
    val path: String,
    val mimeType: ContentMimeType,
    val status: ContentStatus,
    val createdAt: Date,
    val capturedAt: Date,
    val metadata: Boolean,
) : Parcelable
