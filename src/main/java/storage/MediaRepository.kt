/*
 * Reads the upload queue tables as flows built by hand. Each query runs on the database's readable
 * handle inside CoroutinesRoom.createFlow, which emits once on collection and again after every
 * write that Room's invalidation tracker reports for the named table. getReadyForUpload and
 * getUploadedMedia share observe and map each pending_post_media row through toEntity.
 * getPendingMediaReadyForUpload reads only the uuid column of pending_media. A null tenantId is
 * bound as an empty string.
 */
package storage

import android.database.Cursor
import androidx.room.CoroutinesRoom
import app.database.adapter.PendingPostMediaEntity
import app.database2.DatabaseHolder
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.content.ContentStatus

/** Observes the pending_post_media rows: those waiting for their upload and those uploaded; and the queued media ready for upload. */
class MediaRepository(private val holder: DatabaseHolder) {

    /** The oldest [limit] rows of the tenant that are ready for upload. */
    fun getReadyForUpload(limit: Int, tenantId: String?): Flow<List<PendingPostMediaEntity>> =
        observe(
            "SELECT * FROM pending_post_media WHERE uploadStatus = ? AND tenantId = ? ORDER BY createdDate LIMIT ?",
            arrayOf(UploadStatus.READY_FOR_UPLOAD.name, tenantId.orEmpty(), limit.toString()),
        )

    /** The rows whose file the server has acknowledged, waiting to be written to their post. */
    fun getUploadedMedia(): Flow<List<PendingPostMediaEntity>> =
        observe("SELECT * FROM pending_post_media WHERE uploadStatus = ?", arrayOf(UploadStatus.UPLOADED.name))

    /** The uuids of the tenant's queued media (pending_media: incident, sensor and user media) ready for upload. */
    fun getPendingMediaReadyForUpload(tenantId: String?): Flow<List<String>> {
        // The holder must have an open database when the flow is built; a null database throws
        // here, not when the flow is collected.
        val database = holder.database!!
        // false means the query runs outside a transaction. The table array is what the flow
        // watches, so writes to other tables do not run the query again.
        return CoroutinesRoom.createFlow(database, false, arrayOf("pending_media"), Callable {
            // Rows come in createdDate order, oldest first, and use closes the cursor once it has
            // been read.
            database.openHelper.readableDatabase.query(
                "SELECT uuid FROM pending_media WHERE uploadStatus = ? AND tenantId = ? ORDER BY createdDate",
                arrayOf(UploadStatus.READY_FOR_UPLOAD.name, tenantId.orEmpty()),
            ).use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0)) } }
        })
    }

    /**
     * Every argument is bound as a string, in the order of the query's placeholders.
     */
    private fun observe(sql: String, args: Array<String>): Flow<List<PendingPostMediaEntity>> {
        val database = holder.database!!
        return CoroutinesRoom.createFlow(database, false, arrayOf("pending_post_media"), Callable {
            // The cursor is read to its end and then closed by use, whether mapping succeeds or
            // throws.
            database.openHelper.readableDatabase.query(sql, args).use { cursor ->
                buildList { while (cursor.moveToNext()) add(cursor.toEntity()) }
            }
        })
    }

    /**
     * Columns are found by name, so the column order of SELECT * does not matter; a missing column
     * makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    private fun Cursor.toEntity(): PendingPostMediaEntity {
        fun string(name: String) = getString(getColumnIndexOrThrow(name))
        // A NULL date stays null; otherwise the stored epoch milliseconds become a Date.
        fun date(name: String) = getColumnIndexOrThrow(name).let { if (isNull(it)) null else Date(getLong(it)) }
        // valueOf throws if a stored enum name matches no constant; hasPOP reads any nonzero
        // integer as true.
        return PendingPostMediaEntity(
            uuid = string("uuid"),
            tenantId = string("tenantId"),
            postUuid = string("postUuid"),
            commentUuid = string("commentUuid"),
            uploadStatus = UploadStatus.valueOf(string("uploadStatus")),
            mediaType = MediaType.valueOf(string("mediaType")),
            filePath = string("filePath"),
            userId = getColumnIndexOrThrow("userId").let { if (isNull(it)) null else getLong(it) },
            creationType = CreationType.valueOf(string("creationType")),
            createdDate = date("createdDate"),
            capturedDate = date("capturedDate"),
            hasPOP = getInt(getColumnIndexOrThrow("hasPOP")) != 0,
            previewUrl = string("previewUrl"),
            previewMimeType = string("previewMimeType"),
            previewContentStatus = ContentStatus.fromValue(string("previewContentStatus")),
            originalUrl = string("originalUrl"),
            originalMimeType = string("originalMimeType"),
            originalContentStatus = ContentStatus.fromValue(string("originalContentStatus")),
        )
    }
}
