/*
 * Exposes four global incident counts (all, active, resolved and pending review), each forwarded
 * as a Flow from the current database's incident-count DAO. Any call throws NullPointerException
 * while the holder's database is null.
 */
package app.database.dao3

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class IncidentCountDaoDelegate(val dbHolder: DatabaseHolder) : IncidentCountSource {
    override fun countAllIncidents(): Flow<Int?> = dbHolder.database!!.incidentCountDao().countAllIncidents()

    override fun countActiveIncidents(): Flow<Int?> = dbHolder.database!!.incidentCountDao().countActiveIncidents()

    override fun countResolvedIncidents(): Flow<Int?> = dbHolder.database!!.incidentCountDao().countResolvedIncidents()

    override fun countIncidentsPendingReview(): Flow<Int?> = dbHolder.database!!.incidentCountDao().countIncidentsPendingReview()
}
