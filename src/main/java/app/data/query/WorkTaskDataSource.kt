/*
 * Implements MonitorActivityDao by passing each call to the work-task DAO of the database in
 * holder. Every call force-unwraps holder.database, so that database must be set before any call,
 * or a NullPointerException is thrown.
 */
package app.data.query

import app.database2.DatabaseHolder
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

internal class WorkTaskDataSource(private val holder: DatabaseHolder) :
    MonitorActivityDao {

    override suspend fun loadActivePeriods(): List<WorkTaskQueryModel> =
        holder.database!!.workTaskDao().loadActivePeriods()

    override fun pagingActivePeriods(): PagingSource<Int, WorkTaskQueryModel> =
        holder.database!!.workTaskDao().pagingActivePeriods()

    override fun observeOpenIncidents(pageSize: Long): Flow<List<LatestIncidentQueryModel>> =
        holder.database!!.workTaskDao().observeOpenIncidents(pageSize)
}
