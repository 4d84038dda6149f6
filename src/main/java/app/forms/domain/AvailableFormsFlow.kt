/*
 * For every row of each list the upstream emits, this runs three lookups: the form's page count,
 * the current user's latest event with its report count, and whether reported values exist. It
 * then sends a single list of models downstream. All lookups run inside emit, so the downstream
 * list is sent only after every row has been resolved.
 */
package app.forms.domain

import app.monitor.dao2.FormRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of form rows to available-form models with page counts and draft state.
class AvailableFormsFlow(
    private val upstream: Flow<*>,
    private val mapper: FormSources
) : Flow<List<AvailableFormDomainModel>> {
    /**
     * Each collect starts a fresh upstream collection wrapped in a new collector.
     */
    override suspend fun collect(collector: FlowCollector<List<AvailableFormDomainModel>>) {
        upstream.collect(AvailableFormsCollector(collector, mapper))
    }

    private class AvailableFormsCollector<T>(
        private val downstream: FlowCollector<List<AvailableFormDomainModel>>,
        private val sources: FormSources
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The upstream must emit List<FormRow>; anything that is not a List fails here, and
            // wrong element types fail inside map.
            val rows = value as List<FormRow>
            downstream.emit(
                rows.map { row ->
                    val total = sources.formStore.getPageIds(row.formId).size
                    // The lookup is scoped to monitor, form and the session's current user; null
                    // means this user has no event for the form yet.
                    val latest = sources.reportDao.findLatestEventUuid(
                        row.monitorId,
                        row.formId,
                        sources.sessionProvider.currentUserId,
                    )
                    // With no event the count falls back to 0, so a form with 5 pages and no event
                    // shows 0 of 5.
                    val completed =
                        latest?.let { eventUuid ->
                            sources.reportDao.countClientReports(eventUuid)
                        } ?: 0
                    // The draft check uses only monitor and form, not the user.
                    val hasDraft =
                        sources.reportDao.hasReportedValues(
                            row.monitorId,
                            row.formId,
                        )
                    AvailableFormDomainModel(
                        hasDraft = hasDraft,
                        monitorId = row.monitorId,
                        monitorName = row.monitorName,
                        formName = row.formName,
                        formId = row.formId,
                        periodId = row.periodId,
                        totalPages = total,
                        completedPages = completed,
                        eventUuid = latest,
                    )
                },
            )
        }
    }
}
