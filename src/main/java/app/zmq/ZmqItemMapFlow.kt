package app.zmq

import remote.RemoteOperation
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] delegate taking [List] of [RemoteOperation] to map them as [List] of [ZmqItem].
 */
internal class ZmqItemMapFlow<T>(
    private val delegate: FlowCollector<@JvmSuppressWildcards List<ZmqItem>>
) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        // Each element must be a RemoteOperation, or the map throws ClassCastException.
        val items = (value as List<RemoteOperation>)
            .map { operation ->
                ZmqItem(
                    id = operation.uuid,
                    name = operation.name,
                    isComplete = operation.state.isCompleted
                )
            }

        // Emits one list per upstream value, even an empty one.
        delegate.emit(items)
    }
}
