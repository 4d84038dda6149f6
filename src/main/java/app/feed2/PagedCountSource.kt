/*
 * Declares the feed queries: one paging source of feed rows and six flows of counts or the
 * next-ending task. FeedDaoImpl runs them, and DatabaseFeedDao forwards them.
 */
package app.feed2

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

interface PagedCountSource {
    fun pagingSource(): PagingSource<Int, HomeFeedQueryModel>
    fun totalCount(): Flow<Int>
    fun countInRange(timestamp: Long, userId: Long): Flow<Int>
    fun countBetween(timestamp: Long, userId: Long): Flow<Int>
    fun countOverlapping(timestamp: Long, userId: Long): Flow<Int>
    fun items(): Flow<NextEndingTaskQueryModel?>
    fun pendingCount(): Flow<Int>
}
