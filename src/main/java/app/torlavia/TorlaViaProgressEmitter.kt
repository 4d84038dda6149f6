/*
 * Emits the given form id, or, when it is zero, the latest period found for formPageId.
 */
package app.torlavia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun TorlaViaProgressUseCase.latestPeriodIdFlow(
    formId: Long,
    formPageId: Long,
): Flow<Long?> = flow {
    if (formId == 0L) emit(periodDao.findLatestPeriodForMonitor(formPageId) as Long?)
    else emit(formId)
}
