package app.database.adapter

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.UploadStatus

/**
 * One row per queued media file, keyed by uuid; inserts through PendingEntityInsertAdapter replace
 * any row with the same uuid.
 */
@Entity(tableName = "pending_media")
data class PendingMediaEntity(
    @PrimaryKey val uuid: String,
    val tenantId: String,
    val parentIdentifier: String,
    val uploadStatus: UploadStatus,
    val mediaType: MediaType,
    val filePath: String,
    val userId: Long?,
    val creationType: CreationType,
    val createdDate: Date?,
    val capturedDate: Date?,
    val hasPOP: Boolean
)

/**
 * A queued file under the names the new profile photo gives (UpdateProfilePicLambda): [id] is the
 * row's uuid, [parentId] its parent, [sourceUrl] the file, [displayOrder] the user's id, [originId]
 * how it was made.
 */
fun PendingMediaEntity(
    id: String, tenantId: String, parentId: String, uploadStatus: UploadStatus, mediaType: MediaType,
    sourceUrl: String, displayOrder: Long, createdDate: Date, originId: CreationType,
) = PendingMediaEntity(id, tenantId, parentId, uploadStatus, mediaType, sourceUrl, displayOrder, originId, createdDate, null, false)
