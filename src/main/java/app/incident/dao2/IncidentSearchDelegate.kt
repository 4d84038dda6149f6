/*
 * Forwards each incident search call to the holder's search DAO with arguments and results
 * unchanged, covering paged and observed filtered searches, one-shot lists and counts, and
 * deletion by query.
 */
package app.incident.dao2

import app.database2.DatabaseHolder
import app.sort.SortOrder
import java.util.Date
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus

class IncidentSearchDelegate(val owner: DatabaseHolder) : IncidentSearchSourceContract {
    /**
     * The element type is hidden behind a star projection, so collectors receive values typed only
     * as Any?.
     */
    override fun searchIncidentsPaged(query: String, priority: IncidentPriority, status: IncidentStatus, startDate: Date?, endDate: Date?, icons: Boolean, categories: Boolean, sortOrder: SortOrder): Flow<*> {
        return searchDao.searchIncidentsPaged(query,priority,status, startDate, endDate, icons, categories, sortOrder)
    }

    override suspend fun searchIncidents(
        query: String?,
        priorities: List<IncidentPriority>?
    ): List<SearchIncidentQueryModel>? {
        return searchDao.searchIncidents(query,priorities)
    }

    override suspend fun countIncidents(
        query: String?,
        priorities: List<IncidentPriority>?
    ): Int? {
        return searchDao.countIncidents(query,priorities)
    }

    /**
     * Returns the Int the DAO reports for the delete; the list named statuses holds
     * IncidentPriority values and is passed through as given, null included.
     */
    override suspend fun deleteIncidents(query: String?, statuses: ArrayList<IncidentPriority>?): Int {
        return searchDao.deleteIncidents(query,statuses)
    }

    override fun observeIncidents(
        query: String,
        priority: IncidentPriority,
        status: IncidentStatus,
        startDate: Date?,
        endDate: Date?,
        icons: Boolean,
        categories: Boolean,
        sortOrder: SortOrder
    ): Flow<List<IncidentSearchQueryModel?>?> {
        return searchDao.observeIncidents(query,priority,status, startDate, endDate, icons, categories, sortOrder)
    }

    /**
     * Custom getter with no backing field, so every access re-reads owner.database and throws
     * NullPointerException when it is null.
     */
    val searchDao: IncidentSearchSourceContract
        get() {
            return owner.database!!.incidentSearchDao()
        }
}
