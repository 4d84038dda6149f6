/*
 * Forwards every PagedCountSource call to the feed DAO of the database in databaseHolder. It looks
 * that DAO up again on each call, so it always uses whatever database the holder has at that
 * moment.
 */
package app.feed2

import androidx.paging.PagingSource
import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class DatabaseFeedDao(val databaseHolder: DatabaseHolder) : PagedCountSource {

    override fun pagingSource(): PagingSource<Int, HomeFeedQueryModel> {
        return getFeedDao().pagingSource()
    }

    override fun totalCount(): Flow<Int> {
        return getFeedDao().totalCount()
    }

    override fun countInRange(timestamp: Long, userId: Long): Flow<Int> {
        return getFeedDao().countInRange(timestamp, userId)
    }

    override fun countBetween(timestamp: Long, userId: Long): Flow<Int> {
        return getFeedDao().countBetween(timestamp, userId)
    }

    override fun countOverlapping(timestamp: Long, userId: Long): Flow<Int> {
        return getFeedDao().countOverlapping(timestamp, userId)
    }

    fun getFeedDao(): PagedCountSource {
        // Throws NullPointerException while the holder has no database, so no method here may run
        // before the database is set.
        return databaseHolder.database!!.feedDao()
    }

    override fun items(): Flow<NextEndingTaskQueryModel?> {
        return getFeedDao().items()
    }

    override fun pendingCount(): Flow<Int> {
        return getFeedDao().pendingCount()
    }
}
