/*
 * Saves a task comment and its attachments to the local activity store and sends the same comment
 * as a task-comment event. syncComment builds the event with one media entry per attachment and
 * reads the comment uuid back from a build of it. It then lets saveContentItems write the comment
 * row plus one pending preview row per attachment, and submits the event after that.
 */
package app.onsite.sync

import app.incident2.CommentContentBuilderModel
import app.incident2.EventBuilder
import app.incident2.IncidentEventAckHandler
import app.monitor.activity2.ActivityMonitorDao
import app.monitor.activity2.MonitorActivityPeriodCommentContentEntity
import app.monitor.activity2.MonitorActivityPeriodCommentEntity
import app.prefs.AppPreferences
import java.util.Date
import java.util.UUID
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.EventType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.network.model.event.EventMediaApiModel
import net.cylerel.app.core.network.model.event.EventTaskCommentApiModel

public class EventSyncer(
    private val eventDao: IncidentEventAckHandler,
    private val activityDao: ActivityMonitorDao,
    private val timeProvider: AppPreferences,
) {

    public suspend fun saveContentItems(
        taskCommentUuid: String,
        periodId: Long,
        message: String,
        contents: List<CommentContentBuilderModel>,
    ) {
        activityDao.updateComment(
            MonitorActivityPeriodCommentEntity(
                taskCommentUuid,
                0,
                periodId,
                timeProvider.currentUserId,
                CreationType.CLIENT,
                message,
                Date(),
                ActivityStatus.ACTIVE
            )
        )
        // An empty contents list still leaves the comment row above; each attachment becomes a
        // PREVIEW item in PENDING status tied to taskCommentUuid and its own uuid.
        for (it in contents) {
            activityDao.insertComment(
                MonitorActivityPeriodCommentContentEntity(
                    0,
                    taskCommentUuid,
                    it.uuid,
                    null,
                    it.filePath,
                    it.mimeType,
                    ContentItemType.PREVIEW,
                    ContentStatus.PENDING,
                    CreationType.CLIENT
                )
            )
        }
    }

    public suspend fun syncComment(
        periodId: Long,
        message: String,
        contents: List<CommentContentBuilderModel>,
    ) {
        val event = EventBuilder().apply {
            userId = timeProvider.currentUserId
            eventType = EventType.TASK_COMMENT
            projectId = periodId
        }
        // Current millis then a random UUID, e.g. millis 1234 gives "1234." followed by the UUID,
        // so two comments made in the same millisecond still differ.
        val key = "${System.currentTimeMillis()}.${UUID.randomUUID()}"
        val attachments = contents
        event.attachments = attachments
        event.taskComment = EventTaskCommentApiModel(
            key,
            message,
            ActivityStatus.ACTIVE,
            attachments.map {
                EventMediaApiModel(
                    0,
                    it.uuid,
                    it.capturedDate,
                    if (it.filePath.endsWith(".mp4")) EventType.VIDEO else EventType.IMAGE
                )
            }
        )
        // The local rows use the uuid the built event puts on its task comment; when that is null
        // nothing is saved locally, but the event is still submitted below.
        val uuid = event.build().taskComment?.uuid
        if (uuid != null) {
            saveContentItems(uuid, periodId, message, contents)
        }
        eventDao.submitEvent(event)
    }

}
