/*
 * Emits one report id: the given form id, or, when it is zero, the monitor's latest period id.
 */
package app.torlavia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun TorlaViaTaskUseCase.mediaReportIdFlow(
    formId: Long,
    monitorId: Long,
): Flow<Long?> = flow {
    if (formId == 0L) {
        emit(periodDao.findLatestPeriodForMonitor(monitorId) as Long?)
    } else {
        emit(formId)
    }
}
