/*
 * Room entity for the pending_post_media table: a queued media file tied to a post and a comment.
 * It carries upload state plus a URL, MIME type and content status for each of a preview variant
 * and an original variant.
 */
package app.database.adapter

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.content.ContentStatus

/**
 * uuid is the primary key. Variant URLs and MIME types default to empty strings, but both content
 * statuses must always be passed.
 */
@Entity(tableName = "pending_post_media")
data class PendingPostMediaEntity(
    @PrimaryKey val uuid: String,
    val tenantId: String,
    val postUuid: String,
    val commentUuid: String,
    val uploadStatus: UploadStatus,
    val mediaType: MediaType,
    val filePath: String,
    val userId: Long?,
    val creationType: CreationType,
    val createdDate: Date?,
    val capturedDate: Date?,
    val hasPOP: Boolean,
    // Preview variant
    val previewUrl: String = "",
    val previewMimeType: String = "",
    val previewContentStatus: ContentStatus,
    // Original variant
    val originalUrl: String = "",
    val originalMimeType: String = "",
    val originalContentStatus: ContentStatus,
) {
    // The names PostMediaUseCase reads the uploaded renditions by.
    val previewFullUrl: String get() = previewUrl
    /**
     * These getters return the stored fields unchanged and hold no state of their own.
     */
    val previewStatus: ContentStatus get() = previewContentStatus
    val originalFullUrl: String get() = originalUrl
    val originalStatus: ContentStatus get() = originalContentStatus
}
