/*
 * Holds the screen's ids and loaded form pages state, deriving its display values from
 * formPagesState.
 */
package app.forms.formpages

import app.form.state.FormPagesState
import app.form.state.PageStatusDomainModel
import app.period.PeriodSummary

data class FormPagesViewState(
    val formId: Long?,
    val periodId: Long?,
    val monitorId: Long?,
    val sensorId: Long?,
    val currentEventUuid: String?,
    val formReportId: Long?,
    val isFormSelectionMode: Boolean,
    val formPagesState: FormPagesState?
) {
    /**
     * These body values are computed at construction, so copy recomputes them, but equals and
     * hashCode ignore them.
     */
    val pages: List<PageStatusDomainModel> = formPagesState?.pageStatuses ?: listOf()
    @JvmField val title: String = formPagesState?.title ?: ""
    val isComplete: Boolean = formPagesState?.isUnscheduled ?: false
    val updatedAt: Long = formPagesState?.firstItemId ?: 0
    val sensorInfo: PeriodSummary? = formPagesState?.period
    @JvmField val isSinglePage: Boolean = pages.size == 1
}
