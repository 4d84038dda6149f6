/*
 * Fetches one user's successful scans by passing the user id to the action DAO of the held
 * database.
 */
package app.monitor.dao

import app.database2.DatabaseHolder

class DatabaseBelnoRixActionSource(private val provider: DatabaseHolder) : ScanSource {
    override suspend fun querySuccessfulScans(userId: Long): List<BelnoRixActionQueryModel> {
        return provider.database!!.belnoRixActionDao().querySuccessfulScans(userId)
    }
}
