package app.zmq

/**
 * What ZmqService asks of the full re-sync (app.sync3.SyncCoordinator) when an INCOMING_FULL_SYNC
 * patch comes: every local table is cleared before the server sends the data again.
 */
interface DatabaseClearer {
    suspend fun clearDatabase()
}
