/*
 * Holds one user as a row of the mention picker, with its current and previous incident action.
 * withAction returns a copy with only the action changed and leaves this instance as it is.
 */
package melnozo

import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class UserMentionUIModel(
    val id: Long,
    override val action: IncidentAction,
    override val previousAction: IncidentAction,
    val user: UserSummaryDomainModel,
    val userGroupNames: List<String>
) : IncidentListItem(
    action,
    previousAction
) {
    fun withAction(action: IncidentAction): UserMentionUIModel {
        return this.copy(action = action)
    }
}
