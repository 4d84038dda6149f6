/*
 * Turns a paged stream of search-source rows into a paged stream of completed-form selection
 * models. Collecting this flow collects upstream through a private collector, which maps every
 * item of each PagingData it receives and hands the result to the downstream collector. Each item
 * gets two dataSource lookups that use the fixed query filters plus the item's own location and
 * timestamp. The date type and timeline position are derived from those lookups, and the
 * submitting user is resolved through the use case. The filters are set at construction and
 * shared, read-only, by every item mapping.
 */
package app.forms.domain

import androidx.paging.PagingData
import app.content.firestore.timelineDateType
import app.content.firestore.timelinePosition
import app.monitor.dao2.IncidentSearchSourceContract
import app.utils.flatMapPagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedFormsFlow(
    private val upstream: Flow<PagingData<IncidentSearchSourceContract>>,
    private val useCase: CompletedFormsUseCase,
    private val query: String,
    private val categories: List<String>,
    private val tags: List<String>,
    private val ids: List<Long>,
): Flow<PagingData<CompletedFormSelectionDomainModel>> {

    /**
     * Every collect call starts its own upstream collection with a new FormsCollector, so no state
     * carries over between collections.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<CompletedFormSelectionDomainModel>>) {
        upstream.collect(FormsCollector(collector, useCase, query, categories, tags, ids))
    }

    private class FormsCollector(
        private val collector: FlowCollector<PagingData<CompletedFormSelectionDomainModel>>,
        private val useCase: CompletedFormsUseCase,
        private val query: String,
        private val categories: List<String>,
        private val tags: List<String>,
        private val ids: List<Long>,
    ): FlowCollector<PagingData<IncidentSearchSourceContract>> {

        override suspend fun emit(value: PagingData<IncidentSearchSourceContract>) {
            val mapped = value.flatMapPagingData { p: IncidentSearchSourceContract ->
                val created = useCase.dataSource.deleteReportsForMonitor(query, categories, tags, ids, p.location, p.timestamp)
                val updated = useCase.dataSource.updateReportsForMonitor(query, categories, tags, ids, p.location, p.timestamp)
                // The date type depends on the item timestamp and the updated lookup only.
                val dateType = p.timestamp.timelineDateType(updated)
                // The position needs both lookup results, so both queries must finish before this
                // line runs.
                val position = created.timelinePosition(p.timestamp, updated)
                // The user is looked up once per mapped item, with both flags passed as false.
                val user = useCase.userRepository.getUser(p.userId, false, false)
                CompletedFormSelectionDomainModel(
                    uuid = p.uuid,
                    formModel = p.formModel,
                    version = p.version,
                    monitorUuid = p.monitorUuid,
                    monitorStatus = p.monitorStatus,
                    location = p.location,
                    linkedId = p.linkedId,
                    submittedBy = user,
                    timestamp = p.timestamp,
                    answers = p.answers,
                    reportAttachmentUuid = p.reportAttachmentUuid,
                    includeInHeic = p.includeInHeic,
                    dateType = dateType,
                    position = position,
                )
            }
            // Exactly one downstream emission follows each upstream PagingData, in upstream order.
            collector.emit(mapped)
        }
    }
}
