package app.form.state

import app.period.PeriodSummary
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/**
 * (Parameter types Collection and CharSequence keep these apart from the constructors they hand on
 * to; the callers pass lists and strings.)
 *
 * The pages state under the name its flows and the pages screen use (FormPagesStateDomainModel);
 * FormPagesFlow and FormPagesStatusFlow build it with the event uuid as filter and whether the
 * event was completed as includeAll.
 */
typealias FormPagesState = FormPagesStateDomainModel

fun FormPagesState(
    strategy: MonitorProgressCalculationStrategy,
    pageStatusList: Collection<PageStatusDomainModel>,
    title: CharSequence?,
    period: PeriodSummary?,
    filter: String?,
    includeAll: Boolean,
): FormPagesStateDomainModel = FormPagesStateDomainModel(strategy, pageStatusList.toList(), title?.toString(), period, filter, includeAll)

/** FormStateLoader's names for FormPagesFlow's arguments (pages, strategy, title, event, completed). */
fun FormPagesFlow(
    pageInstances: Flow<List<PageStatusDomainModel>>,
    strategy: MonitorProgressCalculationStrategy,
    title: CharSequence,
    eventUuid: String,
    isWelleToCompleted: Boolean,
): FormPagesFlow = FormPagesFlow(source = pageInstances, strategy = strategy, query = title.toString(), filter = eventUuid, includeAll = isWelleToCompleted)

/** The ids of a form report's period and page reports (FormStateLoader.fetchActivities). */
data class FormReportState(
    val formId: Long,
    val sessionId: Long,
    val clientId: Long,
    val sensorId: Long?,
) {
    val monitorId: Long get() = clientId
    val periodId: Long get() = sessionId
}
