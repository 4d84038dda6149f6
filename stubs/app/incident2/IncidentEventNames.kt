package app.incident2

import java.util.Date
import net.cylerel.app.core.network.model.event.IncidentEventApiModel

/*
 * IncidentEventApiModel's fields under the names InsertIncidentEventLambda reads (another build's
 * names): the event's node is its uuid, its parent node the incident it changes, its session the
 * user and its capture time the client date.
 */

val IncidentEventApiModel.nodeId: String get() = uuid

val IncidentEventApiModel.parentNodeId: String? get() = incidentUuid

val IncidentEventApiModel.sessionId: Long? get() = userId

val IncidentEventApiModel.captureTime: Date? get() = clientDate

/** Queues each of the event's media for upload (the DAO inserts one row at a time). */
suspend fun app.database.adapter.UploadDao.insertAll(entities: List<app.database.adapter.PendingMediaEntity>) {
    entities.forEach { insert(it) }
}

/** A queued operation's id (InsertIncidentEventLambda's name for its uuid). */
val app.database.remoteoperation.RemoteOperation.id: String get() = uuid
