package app.database.adapter

import net.cylerel.app.core.enums.content.ContentStatus

/**
 * The queue of media files of posts and comments waiting for upload (pending_post_media), under the
 * name its delegate (PendingPostMediaDaoDelegate) implements.
 */
interface IncidentSearchSourceContract {
    suspend fun findByUuid(uuid: String): PendingPostMediaEntity?

    suspend fun updateContent(
        uuid: String,
        tenantId: String,
        previewUrl: String?,
        previewMimeType: String?,
        previewContentStatus: ContentStatus,
        originalUrl: String?,
        originalMimeType: String?,
        originalContentStatus: ContentStatus,
    ): Int

    suspend fun deleteByIds(ids: ArrayList<String>): Int
}
