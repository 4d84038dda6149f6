package app.database.adapter

import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.UploadStatus

/**
 * A pending_media row (PendingMediaEntity) under the names app/incident2/InsertIncidentEventLambda
 * uses: id = uuid, userId = tenant, nodeId = the event it belongs to, fileUri = file path,
 * sessionId = user id, createdBy = creation type, captureTime = the event's date, createdAt = the
 * media's capture date, fromCamera = proof-of-presence flag.
 */
fun PendingMediaEntity(
    id: String,
    userId: String?,
    nodeId: String,
    status: UploadStatus,
    mediaType: MediaType,
    fileUri: String,
    sessionId: Long?,
    createdBy: CreationType,
    captureTime: Date?,
    createdAt: Date?,
    fromCamera: Boolean,
) = PendingMediaEntity(
    uuid = id,
    tenantId = userId.orEmpty(),
    parentIdentifier = nodeId,
    uploadStatus = status,
    mediaType = mediaType,
    filePath = fileUri,
    userId = sessionId,
    creationType = createdBy,
    createdDate = captureTime,
    capturedDate = createdAt,
    hasPOP = fromCamera,
)
