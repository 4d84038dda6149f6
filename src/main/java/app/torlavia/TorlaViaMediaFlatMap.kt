/*
 * Maps each report id to its photo contents through mapWithUser, cancelling the previous id's
 * flow; a null id gives an empty list.
 */
package app.torlavia

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
private fun TorlaViaTaskUseCase.mediaFlatMap(upstream: Flow<Long?>): Flow<List<Any>> = upstream
    .flatMapLatest { reportId ->
        if (reportId != null) formReportDao.getPhotoContents(reportId).mapWithUser(this)
        else flowOf(emptyList())
    }
