package analytics

import app.monitor.db.CommentDao
import app.monitor.db.PeriodCommentContentModel

/** The media of a task comment on a user's timeline (TimelineDependencies.analytics). */
class Analytics(private val comments: CommentDao) {

    @Suppress("UNCHECKED_CAST")
    suspend fun contentsForTask(taskCommentUuid: String): List<PeriodCommentContentModel> =
        comments.contentsForTask(taskCommentUuid) as List<PeriodCommentContentModel>
}
