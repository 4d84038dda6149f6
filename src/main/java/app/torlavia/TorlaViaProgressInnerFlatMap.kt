/*
 * Combines a period's sorted reports with its form pages and rebuilds the progress rows whenever
 * either source emits; any PeriodState that is not a PeriodSummary gives an empty list.
 */
package app.torlavia

import app.period.PeriodState
import app.period.PeriodSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal fun TorlaViaProgressUseCase.progressFor(
    period: PeriodState,
): Flow<List<TorlaViaProgressDomainModel>> {
    return if (period is PeriodSummary) {
        combine(
            formReportDao.getPeriodReportsSorted(period.periodId),
            formReportDao.getFormPages(period.formId),
        ) { reportData, pages ->
            buildProgress(period, reportData, pages)
        }
    } else {
        flowOf(emptyList())
    }
}
