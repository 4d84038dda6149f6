package repository

import account.db.AccountDao
import account.db.UserProfileTimelineQueryModel
import androidx.paging.PagingSource
import java.util.Date

/**
 * A user's timeline as the user DAO keeps it (TimelineDependencies.timelineRepository): the pager's
 * source of the user's entries (scans, form reports, incident entries, task comments, newest
 * first) and the dates of the entries next to one, which place it in its day's group.
 */
class TimelineRepository(private val accountDao: AccountDao) {

    /** The user's timeline entries, paged (the DAO's pagedAccountsByTenant reads them by user). */
    fun load(userId: Long): PagingSource<Int, UserProfileTimelineQueryModel> =
        @Suppress("UNCHECKED_CAST")
        (accountDao.pagedAccountsByTenant(userId) as PagingSource<Int, UserProfileTimelineQueryModel>)

    /** The date of the user's entry before [date] (the DAO's updateLastSyncAt query), or null. */
    suspend fun updateLastSyncAt(userId: Long, date: Date?): Date? =
        accountDao.updateLastSyncAt(userId, date) as Date?

    /** The date of the user's entry after [date] (the DAO's updateLastActiveAt query), or null. */
    suspend fun updateLastActiveAt(userId: Long, date: Date?): Date? =
        accountDao.updateLastActiveAt(userId, date) as Date?
}
