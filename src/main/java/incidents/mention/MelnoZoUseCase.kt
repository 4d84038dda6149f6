package incidents.mention

import account.db.AccountDao
import app.database.group.MemberRepository
import app.database.incident2.IncidentDao
import app.group.GroupSummaryMapper
import app.prefs.AppPreferences
import app.user2.UserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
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
            users.filterNot { it.serverId == sessionManager.currentUserId }.map {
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

    /**
     * Every active group and user as a mention of the incident, renewed whenever its mentions
     * change: ADD as the state of those the incident's history tags (and of the [users] and
     * [groups] the caller already holds selected), NONE for the others. Groups come first.
     */
    fun getAllIncidentMentions(incidentUuid: String, users: Set<Long>, groups: Set<Long>): Flow<List<MelnoZo>> =
        mentionRepository.getTaggedIncidentHistory(incidentUuid).map { tagged ->
            val taggedUsers = tagged.mapNotNull { it.userId }.toSet() + users
            val taggedGroups = tagged.mapNotNull { it.groupId }.toSet() + groups
            val groupMentions = groupRepository.findGroupsByLabel("").map {
                GroupMention(
                    it.groupId,
                    if (it.groupId in taggedGroups) IncidentAction.ADD else IncidentAction.NONE,
                    groupMapper.toSummaryOrDefault(it.groupId, it),
                    groupRepository.findMembersByGroup(it.groupId),
                )
            }
            val userMentions = userRepository.deleteAccountByName("").map {
                UserMention(
                    it.serverId,
                    if (it.serverId in taggedUsers) IncidentAction.ADD else IncidentAction.NONE,
                    userSummaryProvider.resolveUser(it.serverId, it, false, false),
                    groupRepository.getGroupNames(it.serverId),
                )
            }
            groupMentions + userMentions
        }
}
