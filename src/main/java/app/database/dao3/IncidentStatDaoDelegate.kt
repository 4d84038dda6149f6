/*
 * Supplies per-category incident counts as a Flow of DalviRoStatQueryModel rows, read from the
 * current database's dalviRoStatsDao.
 */
package app.database.dao3

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class IncidentStatDaoDelegate(val dbHolder: DatabaseHolder) : CategoryStatsSource {
    override fun getCategoryIncidentCounts(): Flow<List<DalviRoStatQueryModel>> = dbHolder.database!!.dalviRoStatsDao().getCategoryIncidentCounts()
}
