package app.sync3

import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.features.PhotoContent
import net.cylerel.app.core.features.VideoContent

/**
 * Builds the content model of one stored media item from its preview and original renditions: a
 * video when the original (or else the preview) is MP4, a photo otherwise, and [NoContent] when
 * neither rendition has a url.
 */
object ContentDomainModelFactory {

    fun create(
        previewFullUrl: String?,
        previewMimeType: String?,
        previewContentStatus: ContentStatus?,
        fullUrl: String?,
        fullMimeType: String?,
        fullContentStatus: ContentStatus?,
        capturedType: IncidentContentCapturedType? = null,
    ): ContentDomainModel {
        if (previewFullUrl == null && fullUrl == null) return NoContent
        val previewMime = ContentMimeType.fromMimeType(previewMimeType)
        val fullMime = ContentMimeType.fromMimeType(fullMimeType ?: previewMimeType)
        val captured = capturedType ?: IncidentContentCapturedType.NONE
        return if (fullMime.isVideo()) {
            VideoContent(
                previewFullUrl, previewMime, previewContentStatus ?: ContentStatus.NONE,
                fullUrl, fullMime, fullContentStatus ?: ContentStatus.NONE,
                captured, null, null,
            )
        } else {
            PhotoContent(
                previewFullUrl, previewMime, previewContentStatus ?: ContentStatus.NONE,
                fullUrl, fullMime, fullContentStatus ?: ContentStatus.NONE,
                captured, null, null,
            )
        }
    }
}
