/*
 * Supplies the active and closed task lists as paging sources by passing the search term straight
 * to the belnoRix DAO of the held database.
 */
package app.monitor.dao

import androidx.paging.PagingSource
import app.database2.DatabaseHolder

class BelnoRixPagingDataSource(private val provider: DatabaseHolder) : MonitorTaskSource {
    override fun activeTasks(searchTerm: String): PagingSource<Int, BelnoRixQueryModel> {
        // If the holder's database is still null, the !! throws a NullPointerException.
        return provider.database!!.belnoRixDao().activeTasks(searchTerm)
    }

    override fun closedTasks(searchTerm: String): PagingSource<Int, BelnoRixQueryModel> {
        return provider.database!!.belnoRixDao().closedTasks(searchTerm)
    }
}
