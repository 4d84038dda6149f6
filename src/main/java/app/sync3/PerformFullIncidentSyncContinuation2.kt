/*
 * Invokable step that runs the coordinator's syncPrimaryTables and nothing else.
 */
package app.sync3

class PerformFullIncidentSyncContinuation2(private val syncUseCase: SyncCoordinator) {
    suspend operator fun invoke() {
        syncUseCase.syncPrimaryTables()
    }
}
