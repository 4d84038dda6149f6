package app.database.adapter

import net.cylerel.app.core.enums.UploadStatus

/** The queue of media files waiting for upload (pending_media), one row per file. */
interface UploadDao {
    suspend fun updateStatus(tenantId: String, parentIdentifier: String, uploadStatus: UploadStatus): Int

    suspend fun deleteByTenant(tenantId: String, userId: String?): Int

    suspend fun insert(entity: PendingMediaEntity): Long

    suspend fun deleteByIds(ids: ArrayList<String>): Int

    suspend fun findByUuid(uuid: String): PendingMediaEntity?

    suspend fun updateStatusByUuid(uuid: String, status: UploadStatus): Int
}
