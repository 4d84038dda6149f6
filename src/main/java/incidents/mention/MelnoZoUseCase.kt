package incidents.mention

import account.db.AccountDao
import app.database.group.MemberRepository
import app.database.incident2.IncidentDao
import app.group.GroupSummaryMapper
import app.prefs.AppPreferences
import app.prefs.userId
import app.user2.UserUseCase
import net.cylerel.app.core.enums.incident.IncidentAction

class MelnoZoUseCase(
    private val mentionRepository: IncidentDao,
    private val userRepository: AccountDao,
    private val groupRepository: MemberRepository,
    private val userSummaryProvider: UserUseCase,
    private val groupMapper: GroupSummaryMapper,
    private val sessionManager: AppPreferences
) {
    // Mentions for all matching groups, then all matching users except the current one
    suspend fun searchMentions(filter: String): List<Any> {
        val users = userRepository.deleteAccountByName(filter)
        val groups = groupRepository.findGroupsByLabel(filter)

        // The list mixes GroupMention and ActivePeriodItem, so it is typed Any. Groups always come
        // before users.
        val result: MutableList<Any> = mutableListOf()

        result.addAll(groups.map {
            // Each matched group triggers its own member lookup, so cost grows with the number of
            // groups.
            GroupMention(
                it.groupId,
                IncidentAction.ADD,
                groupMapper.toSummaryOrDefault(it.groupId, it),
                groupRepository.findMembersByGroup(it.groupId)
            )
        })
        // The signed-in user is not offered.
        result.addAll(
            users.filterNot { it.serverId == sessionManager.userId() }.map {
                // The groups list is always left empty here.
                ActivePeriodItem(
                    id = it.serverId,
                    action = IncidentAction.ADD,
                    user = userSummaryProvider.resolveUser(it.serverId, it, false, false),
                    groups = listOf()
                )
            }
        )

        return result
    }
}
