/*
 * Queues an incident event for sending. It builds the event from an `IncidentEventBuilder`,
 * serialises it to JSON and stores it as a `READY` remote operation with a retry count of zero. It
 * then links that operation to its parent incident and any related events through
 * `RemoteOperationKey` rows. Finally it saves the event's media as pending uploads tagged with the
 * event UUID, which `ackIncidentError` uses to flag them.
 */
package app.incident2

import app.database.adapter.PendingMediaEntity
import app.network.api.MoshiJson
import java.util.UUID
import java.util.Date
import remoteoperation.RemoteOperation
import remoteoperation.RemoteOperationKey
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.network.model.event.IncidentEventApiModel
import timber.log.Timber

internal suspend fun IncidentUpdater.insertIncidentEvent(builder: IncidentEventBuilder) {
    Timber.d("Inserting incident event...")
    val incidentEvent = builder.build()
    val json = MoshiJson.toJson(IncidentEventApiModel::class.java, incidentEvent)
    // The id combines the current time in milliseconds, a dot and a random UUID, both passed to
    // `concatKey`.
    val id = FeatureStateCallbacks.concatKey(System.currentTimeMillis(), ".", UUID.randomUUID().toString())

    val row =
        RemoteOperation(
            id = id,
            userId = preferences.tenantId,
            lastSyncTime = preferences.currentUserId,
            nodeId = incidentEvent.uuid,
            source = RemoteOperationSource.ONEVISION_ZMQ,
            type =
                when (incidentEvent.type) {
                    // Any other incident type throws here, before `insert`. In that case no
                    // operation, key or media row is stored.
                    IncidentType.OPEN -> RemoteOperationType.INCIDENT_EVENT_OPEN
                    IncidentType.DETAILS -> RemoteOperationType.INCIDENT_EVENT_DETAILS
                    IncidentType.REOPEN -> RemoteOperationType.INCIDENT_EVENT_REOPEN
                    IncidentType.CLOSE -> RemoteOperationType.INCIDENT_EVENT_CLOSE
                    IncidentType.INVALIDATE -> RemoteOperationType.INCIDENT_EVENT_INVALIDATE
                    IncidentType.TWITTER_REPLY_SUBMITTED -> RemoteOperationType.INCIDENT_EVENT_TWITTER_REPLY_SUBMITTED
                    else -> throw Exception("Invalid remote operation type")
                },
            status = RemoteOperationStatus.READY,
            createAt = Date(),
            payload = json,
            retryCount = 0,
        )
    remoteOperationDao.insert(row)

    // An `OPEN` event starts an incident, so it has no parent to link. Other types link to the
    // parent operation found by `incidentUuid`.
    if (incidentEvent.type != IncidentType.OPEN) {
        incidentEvent.incidentUuid?.let {
            // If `incidentUuid` is null or no operation matches it, the link is skipped without an
            // error.
            remoteOperationDao.getRemoteOperation(preferences.tenantId, it)?.let { parentEvent ->
                val key = RemoteOperationKey(id, parentEvent.uuid)
                remoteOperationDao.insertRemoteOperationKey(key)
            }
        }
    }

    // Each related UUID that has a stored operation gets a key from this operation to it. Unknown
    // UUIDs are ignored.
    builder.relatedEventUuids.forEach { uuid ->
        remoteOperationDao.getRemoteOperation(preferences.tenantId, uuid)?.let { relatedIncidentEvent ->
            val key = RemoteOperationKey(id, relatedIncidentEvent.uuid)
            remoteOperationDao.insertRemoteOperationKey(key)
        }
    }

    val pendingMedias =
        builder.medias
            .mapNotNull {
                // Media with no `fileUri` are dropped, since there is nothing to upload. They
                // leave no record.
                val fileUri = it.fileUri ?: return@mapNotNull null
                // Every row starts as `WAITING_FOR_ACK` with the event UUID as `nodeId`. Those are
                // the status and key that the acknowledgement path later updates.
                PendingMediaEntity(
                    id = it.id ?: "",
                    userId = preferences.tenantId,
                    nodeId = incidentEvent.uuid,
                    status = UploadStatus.WAITING_FOR_ACK,
                    mediaType = MediaType.INCIDENT,
                    fileUri = fileUri,
                    sessionId = incidentEvent.userId,
                    createdBy = CreationType.CLIENT,
                    captureTime = incidentEvent.clientDate,
                    createdAt = it.createdAt,
                    fromCamera = it.fromCamera,
                )
            }
    // If no media had a file URI, an empty list is passed here.
    attachmentStore.insertAll(pendingMedias)
    Timber.d("Finished inserting incident event...")
}
