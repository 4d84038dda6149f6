/*
 * Passes each CommentDao call to the periodCommentDao of the holder's current database, which is
 * read on every call, so a replaced database is used from then on.
 */
package app.monitor.db

import app.database2.DatabaseHolder

class PeriodCommentDaoDelegate(private val holder: DatabaseHolder) : CommentDao {
    /**
     * Throws through the !! when holder.db is null.
     */
    override suspend fun countActiveComments(periodId: Long) = holder.db!!.periodCommentDao().countActiveComments(periodId)

    /**
     * This call does not suspend and hands back whatever the underlying dao returns.
     */
    override fun pagedComments(periodId: Long) = holder.db!!.periodCommentDao().pagedComments(periodId)

    override suspend fun contentsForTask(taskUuid: String) = holder.db!!.periodCommentDao().contentsForTask(taskUuid)

    override fun observeCommentCount(periodId: Long) = holder.db!!.periodCommentDao().observeCommentCount(periodId)
}
