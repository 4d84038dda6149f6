/*
 * Exposes report query results as flows by handing each request to the report query DAO of the
 * held database; both methods throw NullPointerException if that database is still null.
 */
package app.reportcontent

import app.database2.DatabaseHolder

import kotlinx.coroutines.flow.Flow

class DatabaseReportQuerySource(
    private val databaseHolder: DatabaseHolder
) : ReportContentStore {

    override fun observeContents(): Flow<List<GroupedIncidentReportQueryModel>> {
        return databaseHolder.database!!.reportQueryDao().observeContents()
    }

    override fun observeContentsById(incidentId: String): Flow<List<IncidentReportQueryModel>> {
        return databaseHolder.database!!.reportQueryDao().observeContentsById(incidentId)
    }
}
