package taskcomments

import java.util.Date
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * A comment on a task (a period of a monitor) as its comment list shows it: who wrote it and
 * when, its text and its attached media.
 */
data class TaskCommentDomainModel(
    val uuid: String,
    val serverId: Long,
    val user: UserSummaryDomainModel,
    val message: String?,
    val date: Date?,
    val contents: List<ContentDomainModel>,
)
