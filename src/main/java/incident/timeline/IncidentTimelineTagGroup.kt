/*
 * Tags a group with an action; its id is also passed to the TimestampedValue constructor.
 */
package incident.timeline

import app.group.GroupIdentifier
import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentTimelineTagGroup(
    val id: Long,
    val group: GroupIdentifier,
    val action: IncidentAction
) : TimestampedValue(id) {
}
