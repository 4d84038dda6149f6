/*
 * Clears the local database, then pulls remote changes before pushing local ones, in that order.
 */
package app.sync3

class PerformFullSyncContinuation2(private val syncUseCase: SyncCoordinator) {

    suspend operator fun invoke() {
        syncUseCase.clearDatabase()
        syncUseCase.database.pullChanges()
        syncUseCase.database.pushChanges()
    }
}
