/*
 * Forwards each IncidentDao call to the DAO that the current AppDatabase returns from
 * getIncidentSummaryDao, adding no logic of its own. The database is not stored here. It is read
 * from databaseHolder on every call, so a call made before the holder has a database fails, and a
 * later call uses whatever database the holder has at that moment.
 */
package app.incident3

import app.database2.DatabaseHolder
import net.cylerel.app.database.AppDatabase
import kotlinx.coroutines.flow.Flow

internal class IncidentDaoDelegate(private val databaseHolder: DatabaseHolder) : IncidentDao {
    override fun observeIncident(incidentUuid: String): Flow<IncidentSummaryQueryModel?> {
        return getDatabaseDao().observeIncident(incidentUuid)
    }

    override suspend fun getIncidentLocations(incidentUuid: String): List<IncidentSummaryLocationQueryModel> {
        return getDatabaseDao().getIncidentLocations(incidentUuid)
    }

    override fun countPendingIncidents(): Flow<Int> {
        return getDatabaseDao().countPendingIncidents()
    }

    override fun hasTwitterReplies(incidentUuid: String): Flow<Boolean> {
        return getDatabaseDao().hasTwitterReplies(incidentUuid)
    }

    override suspend fun incidentExists(incidentUuid: String): Boolean {
        return getDatabaseDao().incidentExists(incidentUuid)
    }

    override suspend fun getIncidentForms(incidentUuid: String): List<IncidentFormQueryModel> {
        return getDatabaseDao().getIncidentForms(incidentUuid)
    }

    override suspend fun getSummaryContent(incidentUuid: String): List<IncidentSummaryContentQueryModel> {
        return getDatabaseDao().getSummaryContent(incidentUuid)
    }

    override suspend fun getCorrectiveActions(incidentUuid: String): IncidentCorrectiveActionQueryModel? {
        return getDatabaseDao().getCorrectiveActions(incidentUuid)
    }

    /**
     * The !! throws NullPointerException when databaseHolder.database is null, so every forwarded
     * method needs the database to be set before it is called.
     */
    private fun getDatabaseDao(): IncidentDao {
        val cacheImpl: AppDatabase? = databaseHolder.database
        return cacheImpl!!.getIncidentSummaryDao()
    }
}
