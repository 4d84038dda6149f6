/*
 * Looks up one incident by its id through the held database's incident DAO and returns the result
 * untyped.
 */
package app.data

import app.database2.DatabaseHolder

class DatabaseQueryAdapter(
    private val databaseHolder: DatabaseHolder,
) : ContentDataSourceContract {

    override suspend fun findIncident(incidentId: String): Any? {
        val db = databaseHolder.database!!
        return db.incidentDao().findIncident(incidentId)
    }
}
