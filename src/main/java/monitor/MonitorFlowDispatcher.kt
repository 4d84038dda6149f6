/*
 * Wraps a source flow and picks, at collection time, the collector that handles its items.
 */
package monitor

import kotlin.jvm.internal.z_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import zc.n0_2

class MonitorFlowDispatcher(
    private val source: Flow<*>,
    private val argument: Any?,
    private val kind: Int,
) : Flow<Any?> {

    // kind selects which wrapped flow this instance stands for
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // kind 0 casts argument to MonitorUseCase, and every other kind casts it to n0_2.b. A
        // mismatched argument throws ClassCastException when collect runs.
        if (kind == 0) {
            source.collect(PagedMonitorFlow<Any>(collector, argument as MonitorUseCase))
        } else {
            source.collect(
                zc.z_2(z_2(), collector, argument as n0_2.b)
            )
        }
    }
}
