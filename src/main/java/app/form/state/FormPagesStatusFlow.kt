/*
 * Maps each page status list from the source into a FormPagesState that also carries a period
 * summary taken from reportSource. The query is used as the title, filter is left null and
 * includeAll is false. Collecting this flow collects the source, and every emitted list yields one
 * state, in order.
 */
package app.form.state

import app.monitor.db.PeriodSummaryQueryModel
import app.period.toSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

class FormPagesStatusFlow(
    private val source: Flow<List<PageStatusDomainModel>>,
    private val formFilter: FormStateLoader,
    private val reportSource: PeriodSummaryQueryModel,
    private val strategy: MonitorProgressCalculationStrategy,
    private val query: String
) : Flow<FormPagesState> {
    override suspend fun collect(collector: FlowCollector<FormPagesState>) {
        source.collect(FormPagesStatusFlowCollector(collector, formFilter, reportSource, strategy, query))
    }

    private class FormPagesStatusFlowCollector(
        private val collector: FlowCollector<FormPagesState>,
        formFilter: FormStateLoader,
        private val reportSource: PeriodSummaryQueryModel,
        private val strategy: MonitorProgressCalculationStrategy,
        private val query: String
    ) : FlowCollector<List<PageStatusDomainModel>> {
        /**
         * toSummary is called again for each emitted list, not once per collection, so the summary
         * reflects reportSource at emission time.
         */
        override suspend fun emit(value: List<PageStatusDomainModel>) {
            collector.emit(
                FormPagesState(
                    strategy = strategy,
                    pageStatusList = value,
                    title = query,
                    period = reportSource.toSummary(),
                    filter = null,
                    includeAll = false
                )
            )
        }
    }
}
