package app.group2

import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType

/**
 * Nullable uuid, name, flags and date may be unset; the id lists are never null, though they may
 * be empty.
 */
data class GroupEntity(
    val id: Long,
    val uuid: String?,
    val creationType: CreationType,
    val nodeId: Long,
    val name: String?,
    val allAccounts: Boolean?,
    val popular: Boolean?,
    val status: ActivityStatus,
    val permissionIds: List<Long>,
    val users: List<Long>,
    val categories: List<Long>,
    val accountIds: List<Long>,
    val fromConfig: Boolean,
    val fromIncidentData: Boolean,
    val modifiedDate: Date?,
)
