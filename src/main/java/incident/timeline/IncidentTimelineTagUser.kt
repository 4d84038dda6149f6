/*
 * Tags a user with an action; like the group tag, it passes its id to the TimestampedValue
 * constructor.
 */
package incident.timeline

import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class IncidentTimelineTagUser(
    val id: Long,
    val user: UserSummaryDomainModel,
    val action: IncidentAction
) : TimestampedValue(id) {
}
