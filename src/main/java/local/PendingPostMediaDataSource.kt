/*
 * Writes the pending_post_media table straight through the Room database's writable SQLite handle,
 * and wraps each call in a Room transaction. insertAll stores rows and replaces any that clash,
 * deletePendingMedia drops rows by uuid, and markUploaded rewrites the upload fields of rows
 * matched by uuid and tenant. Enums are stored as their names, dates as epoch milliseconds and
 * booleans as 1 or 0.
 */
package local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.withTransaction
import app.database.adapter.PendingPostMediaEntity
import app.database2.DatabaseHolder
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.content.ContentStatus

/**
 * The pending_post_media rows: media of posts and comments waiting for their upload, written when a
 * post or comment is saved and marked uploaded when the server acknowledges the file.
 */
class PendingPostMediaDataSource(private val holder: DatabaseHolder) {

    /**
     * This is read again on every use and throws a NullPointerException whenever the holder has no
     * database at that moment.
     */
    private val database get() = holder.database!!

    suspend fun insertAll(items: List<PendingPostMediaEntity>) {
        // An empty list returns before any transaction is opened.
        if (items.isEmpty()) return
        // All items go in one transaction, so if one insert throws, the rows written before it are
        // rolled back with it.
        database.withTransaction {
            val db = database.openHelper.writableDatabase
            for (item in items) {
                // With CONFLICT_REPLACE, a row that clashes on a unique or primary key deletes the
                // old row first, so saving the same media again overwrites it instead of failing.
                db.insert("pending_post_media", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("uuid", item.uuid)
                    put("tenantId", item.tenantId)
                    put("postUuid", item.postUuid)
                    put("commentUuid", item.commentUuid)
                    put("uploadStatus", item.uploadStatus.name)
                    put("mediaType", item.mediaType.name)
                    put("filePath", item.filePath)
                    put("userId", item.userId)
                    put("creationType", item.creationType.name)
                    // A null date is stored as NULL, otherwise as milliseconds since the epoch,
                    // and the capturedDate below is stored the same way.
                    put("createdDate", item.createdDate?.time)
                    put("capturedDate", item.capturedDate?.time)
                    // SQLite has no boolean type, so true is stored as 1 and false as 0.
                    put("hasPOP", if (item.hasPOP) 1 else 0)
                    put("previewUrl", item.previewUrl)
                    put("previewMimeType", item.previewMimeType)
                    put("previewContentStatus", item.previewContentStatus.name)
                    put("originalUrl", item.originalUrl)
                    put("originalMimeType", item.originalMimeType)
                    put("originalContentStatus", item.originalContentStatus.name)
                })
            }
        }
    }

    suspend fun deletePendingMedia(uuid: String) {
        database.withTransaction {
            // If no row has this uuid, nothing is deleted and no error is raised, because the
            // returned count is ignored.
            database.openHelper.writableDatabase.delete("pending_post_media", "uuid = ?", arrayOf(uuid))
        }
    }

    /** Keeps the row, now UPLOADED, with the urls, mime types and statuses the server gave. */
    suspend fun markUploaded(
        tenantId: String?,
        uuid: String,
        previewFullUrl: String,
        previewMimeType: String,
        previewStatus: ContentStatus,
        originalFullUrl: String,
        originalMimeType: String,
        originalStatus: ContentStatus,
    ) {
        database.withTransaction {
            // Only the columns put below change, so filePath, postUuid and the other columns keep
            // their values. A null tenantId is matched as an empty string, and SQL's = never
            // matches NULL, so rows stored with a NULL tenantId are never updated.
            database.openHelper.writableDatabase.update(
                "pending_post_media", SQLiteDatabase.CONFLICT_REPLACE,
                ContentValues().apply {
                    // The status is stored by enum name, the same way insertAll writes it, so
                    // reads of this column see one format.
                    put("uploadStatus", UploadStatus.UPLOADED.name)
                    put("previewUrl", previewFullUrl)
                    put("previewMimeType", previewMimeType)
                    put("previewContentStatus", previewStatus.name)
                    put("originalUrl", originalFullUrl)
                    put("originalMimeType", originalMimeType)
                    put("originalContentStatus", originalStatus.name)
                },
                "uuid = ? AND tenantId = ?", arrayOf(uuid, tenantId.orEmpty()),
            )
        }
    }
}
