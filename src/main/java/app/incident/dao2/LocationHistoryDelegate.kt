/*
 * Fetches one location history by nullable uuid from the holder's location-history DAO and returns
 * its nullable result directly.
 */
package app.incident.dao2

import app.database2.DatabaseHolder

class LocationHistoryDelegate(val owner: DatabaseHolder) : IncidentRepository {
    override suspend fun findLocationHistory(uuid: String?): LocationHistoryEntity? {
        return owner.database!!.locationHistoryDao().findLocationHistory(uuid)
    }
}
