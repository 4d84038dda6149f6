/*
 * Turns a flow of nullable MonitorRecord into a flow of ActivePeriodItem. Each collect wraps the
 * downstream collector in a MappedMonitorCollector and collects the source with it. Each record
 * becomes a MonitorSummary through MonitorMapper.toSummary, and each null becomes a
 * RestrictedMonitor built from fallbackId.
 */
package monitor

import app.monitor.dao3.MonitorRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedMonitorFlow(
    private val source: Flow<MonitorRecord?>,
    private val mapper: MonitorMapper,
    private val fallbackId: Long,
) : Flow<ActivePeriodItem> {

    override suspend fun collect(collector: FlowCollector<ActivePeriodItem>) {
        source.collect(MappedMonitorCollector(collector, mapper, fallbackId))
    }

    private class MappedMonitorCollector(
        private val downstream: FlowCollector<ActivePeriodItem>,
        private val mapper: MonitorMapper,
        private val fallbackId: Long,
    ) : FlowCollector<MonitorRecord?> {
        /**
         * Items go downstream one at a time, in source order, so a null between two records gives
         * a RestrictedMonitor in that same place.
         */
        override suspend fun emit(value: MonitorRecord?) {
            val mapped: ActivePeriodItem = if (value != null) {
                MonitorMapper.toSummary(value)
            } else {
                RestrictedMonitor(fallbackId)
            }
            downstream.emit(mapped)
        }
    }
}
