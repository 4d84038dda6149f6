package app.zmq

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the patch readers emitted by ZmqService in onCreate.
 */
class ZmqOnCreateCollector(
    private val service: ZmqService
) {
    /**
     * A single collector handles every reader in turn; collect suspends until the flow completes.
     */
    suspend fun run(scope: CoroutineScope) {
        service.messages.collect(PatchReaderCollector(service))
    }
}
