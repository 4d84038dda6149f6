/*
 * Turns a stream of page status lists into form page states. Each list the source emits is
 * wrapped, in order, into exactly one FormPagesState. That state carries the fixed strategy, the
 * query as title, and the filter and includeAll values, with no period.
 */
package app.form.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

class FormPagesFlow(
    private val source: Flow<List<PageStatusDomainModel>>,
    private val strategy: MonitorProgressCalculationStrategy,
    private val query: String,
    private val filter: String,
    private val includeAll: Boolean
) : Flow<FormPagesState> {
    override suspend fun collect(collector: FlowCollector<FormPagesState>) {
        // Every collect call starts a new collection of the source, so whether data is reloaded
        // depends on the source flow.
        source.collect(FormPagesFlowCollector(collector, strategy, query, filter, includeAll))
    }

    private class FormPagesFlowCollector(
        private val collector: FlowCollector<FormPagesState>,
        private val strategy: MonitorProgressCalculationStrategy,
        private val query: String,
        private val filter: String,
        private val includeAll: Boolean
    ) : FlowCollector<List<PageStatusDomainModel>> {
        override suspend fun emit(value: List<PageStatusDomainModel>) {
            // The list is passed through as is, so any filtering by filter or includeAll is left
            // to whoever reads the state.
            collector.emit(
                FormPagesState(
                    strategy = strategy,
                    pageStatusList = value,
                    title = query,
                    period = null,
                    filter = filter,
                    includeAll = includeAll
                )
            )
        }
    }
}
