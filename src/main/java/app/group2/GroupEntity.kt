/*
 * Record of a group with its status, creation type, node and lists of related permission, user,
 * category and account ids. JvmField exposes each property as a public field to Java callers.
 */
package app.group2

import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType

data class GroupEntity(
    @JvmField val id: Long,
    @JvmField val uuid: String?,
    @JvmField val creationType: CreationType,
    @JvmField val nodeId: Long,
    @JvmField val name: String?,
    @JvmField val allAccounts: Boolean?,
    @JvmField val popular: Boolean?,
    @JvmField val status: ActivityStatus,
    @JvmField val permissionIds: List<Long>,
    @JvmField val users: List<Long>,
    @JvmField val categories: List<Long>,
    @JvmField val accountIds: List<Long>,
    @JvmField val fromConfig: Boolean,
    @JvmField val fromIncidentData: Boolean,
    @JvmField val modifiedDate: Date?,
)
