/*
 * Passes each data-source call straight to the incident DAO of the held database and returns its
 * result unchanged. Every method reads the database with !!, so the holder's database must be
 * non-null before any call, or a NullPointerException is thrown.
 */
package app.database.incident2

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class MelnoZoRepository(private val database: DatabaseHolder): MelnoZoDataSourceContract {
    
    override suspend fun queryGroupAndUserNames(
        userIds: List<Long>?,
        groupIds: List<Long>?
    ): List<MelnoZoQueryModel> {
        return database.database!!.incidentDao().queryGroupAndUserNames(groupIds, userIds)
    }

    /**
     * Not suspend, because it returns the DAO's Flow for the incident id rather than loading once.
     */
    override fun getTaggedIncidentHistory(incidentUuid: String): Flow<List<MelnoZoQueryModel>> {
        return database.database!!.incidentDao().getTaggedIncidentHistory(incidentUuid)
    }

    /**
     * Suspends for a single load instead of returning a Flow.
     */
    override suspend fun loadTaggedHistory(incidentUuid: String): List<MelnoZoQueryModel> {
        return database.database!!.incidentDao().loadTaggedHistory(incidentUuid)
    }

    /**
     * A null owner from the DAO reaches the caller unchanged.
     */
    override suspend fun loadIncidentOwner(incidentUuid: String): String? {
        return database.database!!.incidentDao().loadIncidentOwner(incidentUuid)
    }
}
