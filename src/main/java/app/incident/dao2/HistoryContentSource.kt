/*
 * Passes uuid lookups straight to the holder's history-content DAO, either as a single suspend
 * read or as a Flow that the DAO supplies.
 */
package app.incident.dao2

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class HistoryContentSource(val owner: DatabaseHolder) : ContentRepository {
    override suspend fun findContent(uuid: String?): HistoryContentEntity? {
        return owner.database!!.historyContentDao().findContent(uuid)
    }

    override suspend fun observeContent(uuid: String?): Flow<HistoryContentEntity?> {
        return owner.database!!.historyContentDao().observeContent(uuid)
    }
}
