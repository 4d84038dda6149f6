/* Renamed name (UserTimelineContinuation): a task comment's media rows toSensorEntries are the
 * task contents the task comments list shows (taskcomments.ProfileRepository builds them alike). */
package app.task

import app.monitor.db.PeriodCommentContentModel
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.features.TaskDetailsContent

fun List<PeriodCommentContentModel>.toSensorEntries(): List<TaskDetailsContent> = map {
    TaskDetailsContent(it.url.orEmpty(), it.mimeType.orEmpty(), it.contentStatus, it.uuid,
        it.contentItemType == ContentItemType.PREVIEW && it.mimeType.orEmpty().startsWith("video"))
}
