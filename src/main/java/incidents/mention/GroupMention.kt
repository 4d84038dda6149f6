/*
 * Carries a group offered as an incident mention, with its action and member user ids.
 */
package incidents.mention

import app.group.GroupIdentifier
import net.cylerel.app.core.enums.incident.IncidentAction

data class GroupMention(
    val id: Long,
    val action: IncidentAction,
    val group: GroupIdentifier,
    val userIdsInGroup: List<Long>
) : MelnoZo()
