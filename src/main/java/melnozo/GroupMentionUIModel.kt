/*
 * Pairs a group identifier with the ids of its member users so group mentions can be matched
 * against a user.
 */
package melnozo

import app.group.GroupIdentifier
import net.cylerel.app.core.enums.incident.IncidentAction

data class GroupMentionUIModel(
    val id: Long,
    override val action: IncidentAction,
    override val previousAction: IncidentAction,
    val group: GroupIdentifier,
    val userIdsInGroup: List<Long>,
) : MelnoZoUIModel(action, previousAction)
