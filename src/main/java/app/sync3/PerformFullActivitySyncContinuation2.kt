/*
 * Invokable step that runs the coordinator's syncDatabase and nothing else.
 */
package app.sync3

class PerformFullActivitySyncContinuation2(private val syncUseCase: SyncCoordinator) {
    suspend operator fun invoke() {
        syncUseCase.syncDatabase()
    }
}
