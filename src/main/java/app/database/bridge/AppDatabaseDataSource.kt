/*
 * Serves dark and light content records for a key by passing the call to the held database's
 * content DAO.
 */
package app.database.bridge

import app.database2.DatabaseHolder

class AppDatabaseDataSource(val provider: DatabaseHolder) : ContentDataSourceContract {
    override suspend fun loadDarkContent(key: String): List<ContentDeepMessageRecord> {
        // Throws if the holder's database is still null.
        return provider.database!!.contentDao().loadDarkContent(key)
    }

    override suspend fun loadLightContent(key: String): List<ContentDeepMessageRecord> {
        return provider.database!!.contentDao().loadLightContent(key)
    }
}
