/*
 * Serves seven incident and other-event statistics by passing each call, with its arguments
 * unchanged, to the DAO that getStatDao returns.
 */
package app.database.dao3

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class DalviRoStatDaoDelegate(val dbHolder: DatabaseHolder) : IncidentStatsSource {
    override fun countClosedIncidentsByUser(userId: Long): Flow<Int?> = getStatDao().countClosedIncidentsByUser(userId)

    override fun countOpenIncidents(): Flow<Int?> = getStatDao().countOpenIncidents()

    override fun averageOtherUsersOtherEvents(userId: Long): Flow<Int?> = getStatDao().averageOtherUsersOtherEvents(userId)

    override fun countOpenedIncidentsByUser(userId: Long): Flow<Int?> = getStatDao().countOpenedIncidentsByUser(userId)

    override fun averageOtherUsersOpenedIncidents(userId: Long): Flow<Int?> = getStatDao().averageOtherUsersOpenedIncidents(userId)

    override fun countOtherEventsByUser(userId: Long): Flow<Int?> = getStatDao().countOtherEventsByUser(userId)

    override fun averageOtherUsersClosedIncidents(userId: Long): Flow<Int?> = getStatDao().averageOtherUsersClosedIncidents(userId)

    /**
     * Looked up again on each call, so a database replaced in the holder is used straight away.
     * `!!` throws NullPointerException while the holder's database is null.
     */
    fun getStatDao(): IncidentStatsSource = dbHolder.database!!.incidentStatsDao()
}
