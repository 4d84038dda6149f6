package net.cylerel.app.core.features

import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

/**
 * A remote photo with a preview (thumbnail) and an original (full size) rendition, each with its
 * own url, mime type and processing status; the photo counterpart of [VideoContent].
 */
@Parcelize
data class PhotoContent(
    val preview: String?,
    val previewMimeType: ContentMimeType,
    val previewStatus: ContentStatus,
    val original: String?,
    val originalMimeType: ContentMimeType,
    val originalStatus: ContentStatus,
    val capturedType: IncidentContentCapturedType,
    val capturedDate: Date?,
    val hasPop: Boolean?
) : ContentDomainModel() {

    /** The full size rendition exists. */
    @IgnoredOnParcel
    val isFullSizeAvailable: Boolean get() = !original.isNullOrBlank()

    /** Url of the full size rendition. */
    @IgnoredOnParcel
    override val url: String? get() = original

    /** Status of the full size rendition. */
    @IgnoredOnParcel
    val status: ContentStatus get() = originalStatus
    @IgnoredOnParcel
    override val contentStatus: ContentStatus get() = originalStatus

    /** Url of the preview rendition. */
    @IgnoredOnParcel
    val thumbnailUrl: String? get() = preview

    /** Status of the preview rendition. */
    @IgnoredOnParcel
    val thumbnailStatus: ContentStatus get() = previewStatus

    // The photo item and the avatar name the same three values differently.
    @IgnoredOnParcel
    val useFullImage: Boolean get() = isFullSizeAvailable
    @IgnoredOnParcel
    val imageUrl: String? get() = original
    @IgnoredOnParcel
    val previewUrl: String? get() = preview
    @IgnoredOnParcel
    val hideInSpace: Boolean get() = isFullSizeAvailable
    @IgnoredOnParcel
    val accessibleAvatar: String? get() = original
    @IgnoredOnParcel
    val avatar: String? get() = preview
}
