/*
 * Holds one user summary row; only uuid, serverId and status must be present, and the other
 * columns may be null.
 */
package account.db

import net.cylerel.app.core.enums.ActivityStatus

data class UserSummaryQueryModel(
    val uuid: String,
    val serverId: Long,
    val firstName: String?,
    val lastName: String?,
    val onlineStatus: Boolean?,
    val filePath: String?,
    val jobTitle: String?,
    val status: ActivityStatus
)
