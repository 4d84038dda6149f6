package app.state

import kotlinx.coroutines.flow.Flow

/**
 * The data-sync revision rows (table db_state_revision): how far each sync stream of a tenant's
 * user has come. Room's DAO (AppDatabase.stateDao()) and the holder-forwarding
 * [StateRevisionRepositoryImpl] both have this shape.
 */
interface StateRevisionRepository {

    suspend fun findState(id: Long, tenantId: String): StateRevisionEntity?

    suspend fun getStates(): List<StateRevisionEntity>

    /** Writes the whole row (insert or replace). */
    suspend fun saveState(state: StateRevisionEntity)

    fun observeState(tenantId: String, userId: Long): Flow<StateRevisionEntity?>
}
