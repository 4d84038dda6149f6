/*
 * Serves on-site period entries from the held database's onSiteBelnoRix DAO. It offers the latest
 * entry for one user and paged lists filtered by search term or identifier.
 */
package app.monitor.dao

import androidx.paging.PagingSource
import app.database2.DatabaseHolder

class OnSiteBelnoRixPagingSource(private val provider: DatabaseHolder) : MonitorPeriodSource {
    /**
     * The user id is a String here, unlike the Long ids used by the scan and report sources.
     */
    override suspend fun findLatestEntry(userId: String): OnSiteBelnoRixQueryModel? {
        return provider.database!!.onSiteBelnoRixDao().findLatestEntry(userId)
    }

    override fun pagedEntries(searchTerm: String): PagingSource<Int, OnSiteBelnoRixQueryModel> {
        return provider.database!!.onSiteBelnoRixDao().pagedEntries(searchTerm)
    }

    /**
     * Filters by identifier rather than a search term, and returns without suspending.
     */
    override fun pagedEntriesByIdentifier(identifier: String): PagingSource<Int, OnSiteBelnoRixQueryModel> {
        return provider.database!!.onSiteBelnoRixDao().pagedEntriesByIdentifier(identifier)
    }
}
