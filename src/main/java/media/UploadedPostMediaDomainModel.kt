package media

import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.content.ContentStatus

/** Post or comment media the server has acknowledged: where each rendition now lives. */
data class UploadedPostMediaDomainModel(
    val uuid: String,
    val postUuid: String,
    val commentUuid: String,
    val mediaType: MediaType,
    val previewFullUrl: String,
    val previewMimeType: String,
    val previewStatus: ContentStatus,
    val originalFullUrl: String,
    val originalMimeType: String,
    val originalStatus: ContentStatus,
)
