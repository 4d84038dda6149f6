/*
 * Turns a period's stored comment rows into a paged flow of comment models: a Pager reads the
 * DAO's paging source 20 rows at a time, and each row, as its page passes through, gets its
 * attached contents read by its uuid and its writer looked up by its user id.
 */
package taskcomments

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.monitor.db.CommentDao
import app.monitor.db.PeriodCommentContentModel
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.features.TaskDetailsContent

/**
 * The comments of a task (TaskCommentsViewModel): the period's comments, newest first, paged from
 * the local store (the sync writes them there), each with its writer and its media.
 */
class ProfileRepository(
    private val commentDao: CommentDao,
    private val users: UserUseCase2,
) {

    fun getTaskComments(periodId: Long): Flow<PagingData<TaskCommentDomainModel>> =
        Pager(PagingConfig(pageSize = 20)) { commentDao.pagedComments(periodId) }.flow.map { page ->
            page.map { comment ->
                @Suppress("UNCHECKED_CAST")
                val contents = commentDao.contentsForTask(comment.uuid) as List<PeriodCommentContentModel>
                TaskCommentDomainModel(
                    uuid = comment.uuid,
                    serverId = comment.serverId,
                    user = users.getUser(comment.userId),
                    message = comment.message,
                    date = comment.date,
                    contents = contents.map {
                        // A content is marked as a video preview only when its item type is
                        // PREVIEW and its mime type starts with "video", so PREVIEW with
                        // "image/png" gives false; a null url or mime type becomes an empty
                        // string.
                        TaskDetailsContent(it.url.orEmpty(), it.mimeType.orEmpty(), it.contentStatus, it.uuid, it.contentItemType == ContentItemType.PREVIEW && it.mimeType.orEmpty().startsWith("video"))
                    },
                )
            }
        }
}
