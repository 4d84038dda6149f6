/*
 * Implements MemberRepository by passing each overridden call, with its arguments, to the
 * repository that the held database supplies when the call runs.
 */
package app.database.group

import androidx.paging.PagingSource
import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.SearchSortOrder

class DatabaseGroupDao(
    val database: DatabaseHolder,
) : MemberRepository {

    /**
     * The repository is looked up again on every call, and if appDatabase is null at that moment
     * the !! throws NullPointerException.
     */
    fun requireDao(): MemberRepository = database.appDatabase!!.memberRepository()

    override fun observeGroupSummaries(): Flow<List<GroupSummaryQueryModel>> =
        requireDao().observeGroupSummaries()

    override suspend fun getGroupName(groupId: Long): String? = requireDao().getGroupName(groupId)

    override suspend fun getUserIds(groupId: Long): List<Long> = requireDao().getUserIds(groupId)

    override suspend fun getGroupNames(userId: Long): List<String> = requireDao().getGroupNames(userId)
}
