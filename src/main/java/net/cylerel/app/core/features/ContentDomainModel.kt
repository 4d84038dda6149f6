package net.cylerel.app.core.features

import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus

/**
 * A piece of media shown by the app: remote content (url, mime type and processing status), a
 * local file not yet uploaded, or [NoContent]. Subclasses are Parcelable so they can travel in
 * navigation arguments.
 */
abstract class ContentDomainModel(
    open val url: String? = null,
    open val mimeType: String? = null,
    open val contentStatus: ContentStatus = ContentStatus.NONE
) : Parcelable
