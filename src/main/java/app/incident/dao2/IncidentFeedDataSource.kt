/*
 * Routes incident feed reads to the holder's incident-feed DAO, which is fetched anew on each
 * call, so a null database makes any method throw NullPointerException.
 */
package app.incident.dao2

import androidx.paging.PagingSource
import app.database2.DatabaseHolder
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.incident.IncidentStatus

class IncidentFeedDataSource(val owner: DatabaseHolder) : IncidentFeedDataContract {
    override suspend fun findFeedItemById(id: Int): IncidentFeedEntity? {
        return owner.database!!.incidentFeedDao().findFeedItemById(id)
    }

    override suspend fun findFeedItemsByIds(ids: List<Int>?): List<IncidentFeedEntity>? {
        return owner.database!!.incidentFeedDao().findFeedItemsByIds(ids)
    }

    /**
     * Pages are keyed by Int and hold nullable search feed rows; status may be null and is handed
     * on unchanged with identifier and sortOrder.
     */
    override fun createPagingSource(identifier: String, status: List<IncidentStatus>?, sortOrder: IncidentFeedSortType): PagingSource<Int, IncidentSearchFeedQueryModel?> {
        return owner.database!!.incidentFeedDao().createPagingSource(identifier, status, sortOrder)
    }
}
