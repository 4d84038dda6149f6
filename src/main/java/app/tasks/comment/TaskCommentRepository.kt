/*
 * Saves a new task comment on the device and queues it for the server. createComment first finds
 * the period's monitor, then inserts the comment row, then builds a task comment event and stores
 * it as a ready remote operation whose payload is the event as JSON. The comment's uuid ties these
 * records together: it is the row's uuid, the event's taskComment uuid and the operation's
 * identifier. The event and each medium get their own fresh uuids.
 */
package app.tasks.comment

import app.database.remoteoperation.RemoteOperation
import app.database2.DatabaseHolder
import app.incident2.CommentContentBuilderModel
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import app.remote.RemoteOperationDao
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.EventType
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.network.model.event.EventApiModel
import net.cylerel.app.core.network.model.event.EventMediaApiModel
import net.cylerel.app.core.network.model.event.EventTaskCommentApiModel

/**
 * Where a written task comment goes (CreateTaskCommentViewModel): the period's comments in the
 * database (shown at once, as the user's own) and the server's queue as a task comment event.
 */
class TaskCommentRepository(
    private val holder: DatabaseHolder,
    private val queue: RemoteOperationDao,
    private val preferences: AppPreferences,
) {
    suspend fun createComment(periodId: Long, message: String?, contents: List<CommentContentBuilderModel>) {
        val uuid = UUID.randomUUID().toString()
        val userId = preferences.getCurrentUserId()
        val now = Date()
        // The holder's database must already be open; `!!` throws if it is null.
        val db = holder.database!!.openHelper.writableDatabase
        // Yields null when no period row has this id. The comment is still saved and queued, and
        // the event then carries a null monitorId.
        val monitorId = withContext(Dispatchers.IO) {
            db.query("SELECT monitorId FROM monitor_activity_period WHERE id = ?", arrayOf<Any?>(periodId)).use {
                if (it.moveToFirst()) it.getLong(0) else null
            }
        }
        withContext(Dispatchers.IO) {
            // serverId 0 and creation type CLIENT mark the row as written on this device. The date
            // is stored as epoch milliseconds, the same instant later used as the event's
            // clientDate and the operation's createdDate.
            db.execSQL(
                "INSERT INTO monitor_activity_period_comment (uuid, serverId, periodId, userId, creationType, message, date, status) " +
                    "VALUES (?, 0, ?, ?, 'CLIENT', ?, ?, 'ACTIVE')",
                arrayOf<Any?>(uuid, periodId, userId, message, now.time),
            )
        }
        // Each content becomes one medium with a new uuid. Only its captured date is carried, with
        // no file data, and the medium type is set to TASK_COMMENT.
        val media = contents.map { EventMediaApiModel(uuid = UUID.randomUUID().toString(), clientDate = it.capturedDate, type = EventType.TASK_COMMENT) }
        val event = EventApiModel(
            uuid = UUID.randomUUID().toString(),
            monitorId = monitorId,
            periodId = periodId,
            type = EventType.TASK_COMMENT,
            userId = userId,
            clientDate = now,
            taskComment = EventTaskCommentApiModel(uuid, message, ActivityStatus.ACTIVE, media),
        )
        // The operation reuses the event's uuid, so the queued record and the event can be
        // matched. A missing tenant id falls back to an empty string rather than failing.
        queue.insert(
            RemoteOperation(
                uuid = event.uuid,
                tenantId = preferences.getTenantId().orEmpty(),
                userId = userId,
                identifier = uuid,
                source = RemoteOperationSource.ONEVISION_ZMQ,
                type = RemoteOperationType.EVENT_TASK_COMMENT,
                status = RemoteOperationStatus.READY,
                createdDate = now,
                payload = MoshiJson.toJson(EventApiModel::class.java, event),
            )
        )
    }
}
