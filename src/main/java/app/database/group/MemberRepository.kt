package app.database.group

import kotlinx.coroutines.flow.Flow

/**
 * The group DAO of the app's database (Room builds it as [IncidentTitleHolder]; DatabaseGroupDao
 * hands it out): the groups as id and name, the name of one group, the users of a group and the
 * names of the groups of a user. Only the members its users call.
 */
interface MemberRepository {
    fun observeGroupSummaries(): Flow<List<GroupSummaryQueryModel>>

    suspend fun getGroupName(groupId: Long): String?

    suspend fun getUserIds(groupId: Long): List<Long>

    suspend fun getGroupNames(userId: Long): List<String>
}
