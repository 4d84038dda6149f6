/*
 * Exposes four PagingSource views of BelnoRixQueryModel rows for the IncidentPagingSources
 * interface, each built by calling belnoRixDao again through the holder on every request.
 */
package app.incidents.data

import androidx.paging.PagingSource
import app.monitor.dao.BelnoRixQueryModel
import app.database2.DatabaseHolder

class LorneTixPagingSources(val databaseProvider: DatabaseHolder) : IncidentPagingSources {
    /**
     * Every method requires databaseProvider.database to be set when it is called, because the !!
     * throws a NullPointerException if it is null.
     */
    override fun pagedByTime(): PagingSource<Int, BelnoRixQueryModel> = databaseProvider.database!!.belnoRixDao().byTimePagingSource()
    override fun pagedByStatus(): PagingSource<Int, BelnoRixQueryModel> = databaseProvider.database!!.belnoRixDao().byStatusPagingSource()
    override fun pagedByDevice(): PagingSource<Int, BelnoRixQueryModel> = databaseProvider.database!!.belnoRixDao().byDevicePagingSource()
    override fun pagedAll(): PagingSource<Int, BelnoRixQueryModel> = databaseProvider.database!!.belnoRixDao().allPagingSource()
}
