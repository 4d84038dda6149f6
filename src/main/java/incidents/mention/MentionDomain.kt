package incidents.mention

import net.cylerel.app.core.enums.incident.IncidentAction
import kotlinx.coroutines.flow.first
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/** A user or group that can be mentioned on an incident. */
sealed class MelnoZo

/** A user that can be mentioned: ADD as [previousAction] when the incident mentions them. */
data class UserMention(
    val id: Long,
    val previousAction: IncidentAction,
    val user: UserSummaryDomainModel,
    val userGroupNames: List<String>,
) : MelnoZo()

/** A searched user as a mention (the use case builds it under this name). */
fun ActivePeriodItem(id: Long, action: IncidentAction, user: UserSummaryDomainModel, groups: List<String>) =
    UserMention(id, action, user, groups)

/** The active groups whose name holds [label] (every group for an empty one). */
suspend fun app.database.group.MemberRepository.findGroupsByLabel(label: String) =
    observeGroupSummaries().first().filter { it.name.orEmpty().contains(label, ignoreCase = true) }

/** The ids of a group's users. */
suspend fun app.database.group.MemberRepository.findMembersByGroup(groupId: Long) = getUserIds(groupId)
