package app.zmq

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A message ZmqService sends over the link and keeps re-sending until it is acknowledged
 * ([cancel]): a queued change ([isAck] false, [id] the uuid of the event it carries, which the
 * server's acknowledgement names; [operationUuid] the remote operation that queued it) or an
 * acknowledgement of a server message ([isAck] true).
 */
class ZmqQueueItem(
    val id: String,
    val message: String,
    val isAck: Boolean = false,
    private val retryMillis: Long = RETRY_MILLIS,
    val operationUuid: String = id,
) {
    private var retry: Job? = null

    /** Arms one re-send after [retryMillis]; [upload] is the sending call, which arms the next one. */
    @Synchronized
    fun initRetry(scope: CoroutineScope, upload: (ZmqQueueItem) -> Unit) {
        retry?.cancel()
        retry = scope.launch {
            delay(retryMillis)
            upload(this@ZmqQueueItem)
        }
    }

    @Synchronized
    fun cancel() {
        retry?.cancel()
        retry = null
    }

    companion object {
        const val RETRY_MILLIS = 30_000L
    }
}
