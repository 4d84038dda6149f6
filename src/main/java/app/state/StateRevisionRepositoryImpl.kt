/*
 * Repository that passes each call on to the state DAO of the database currently held by
 * DatabaseHolder, reading that database afresh on each call. Each method needs the database to be
 * set: if it is null, the !! throws a NullPointerException.
 */
package app.state

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class StateRevisionRepositoryImpl(
    private val databaseHolder: DatabaseHolder,
) : StateRevisionRepository {

    override suspend fun findState(
        id: Long,
        tenantId: String,
    ): StateRevisionEntity? {
        val database = databaseHolder.database!!
        return database.stateDao().findState(
            id = id,
            tenantId = tenantId
        )
    }

    override suspend fun getStates(): List<StateRevisionEntity> {
        val database = databaseHolder.database!!
        return database.stateDao().getStates()
    }

    override suspend fun saveState(
        state: StateRevisionEntity,
    ) {
        val database = databaseHolder.database!!
        return database.stateDao().saveState(state)
    }

    /**
     * This method does not suspend, but the database must still be set at the moment it is called,
     * even though values arrive later through the returned Flow.
     */
    override fun observeState(
        tenantId: String,
        userId: Long,
    ): Flow<StateRevisionEntity?> {
        val database = databaseHolder.database!!
        return database.stateDao().observeState(
            tenantId = tenantId,
            userId = userId
        )
    }
}
