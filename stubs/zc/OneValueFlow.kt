/** Renamed name zc.l_2: the flow flowOf(value) makes (one value, then completion), built with its value. */
package zc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class l_2<T>(private val value: T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(value)
    }
}
