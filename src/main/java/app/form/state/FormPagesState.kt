/*
 * Holds a form's page progress state, with flags derived from the strategy and the first page.
 */
package app.form.state

import app.period.PeriodSummary
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/**
 * Progress state of the pages of a form.
 */
data class FormPagesStateDomainModel(
    val strategy: MonitorProgressCalculationStrategy,
    val pageStatuses: List<PageStatusDomainModel>,
    val title: String?,
    val period: PeriodSummary?,
    val eventUuid: String?,
    val isWelleToCompleted: Boolean,
) {
    /**
     * True only for the unscheduled strategy; every other strategy gives false.
     */
    val isUnscheduled = strategy == MonitorProgressCalculationStrategy.UNSCHEDULED
    /**
     * Falls back to 0 when there are no page statuses or the first page id is null.
     */
    val firstItemId: Long = pageStatuses.firstOrNull()?.page?.id ?: 0
}
