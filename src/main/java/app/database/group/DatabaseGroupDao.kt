package app.database.group

import androidx.paging.PagingSource
import app.contentlist.ActivePeriod
import app.contentlist.ActivePeriodItem
import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.ActivityStatus
import sorting.SortOrder

/**
 * Forwards every MemberRepository call to the group DAO of the database held at call time.
 */
class DatabaseGroupDao(
    val database: DatabaseHolder,
) : MemberRepository {

    /**
     * Looked up on each call, not cached; throws NullPointerException while appDatabase is null,
     * so calls must come after the database is open.
     */
    fun requireDao(): MemberRepository = database.appDatabase!!.groupDao()

    override suspend fun deleteById(id: Long): Any? = requireDao().deleteById(id)

    override suspend fun updateById(id: Long): Any? =
        requireDao().updateById(id)

    override suspend fun insertAll(shares: List<ActivePeriod>): Any? =
        requireDao().insertAll(shares)

    override suspend fun getById(id: Long): Any? = requireDao().getById(id)

    override fun observeGroupUserCounts(): Flow<List<GroupUserCountQueryModel>> =
        requireDao().observeGroupUserCounts()

    override suspend fun getUserCount(id: Long): Any? = requireDao().getUserCount(id)

    override suspend fun getIdByName(activityId: String): Any? = requireDao().getIdByName(activityId)

    /**
     * Arguments pass through unchanged; filtering and ordering happen in the group DAO.
     */
    override fun pageByQuery(
        query: String,
        status: ActivityStatus,
        sortOrder: SortOrder
    ): PagingSource<Int, GroupSummaryQueryModel> {
        return requireDao().pageByQuery(
            query = query,
            status = status,
            sortOrder = sortOrder,
        )
    }

    override suspend fun updateAll(shares: List<ActivePeriodItem>): Any? {
        return requireDao().updateAll(shares)
    }

    override fun observeByName(itemId: String): Flow<Any?> {
        return requireDao().observeByName(itemId)
    }

    override fun observeGroupSummaries(): Flow<List<GroupSummaryQueryModel>> =
        requireDao().observeGroupSummaries()

    override fun observeGroupSummary(itemId: Long): Flow<GroupSummaryQueryModel?> =
        requireDao().observeGroupSummary(
            itemId = itemId,
        )
}
