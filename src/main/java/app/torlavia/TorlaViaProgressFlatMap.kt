/*
 * Turns period ids into progress lists: each id observes its period, skips repeated equal states,
 * and rebuilds progress for each new state, cancelling the previous one; null gives an empty list.
 */
package app.torlavia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

private fun TorlaViaProgressUseCase.progressFlatMap(
    upstream: Flow<Long?>,
): Flow<List<TorlaViaProgressDomainModel>> =
    upstream
        .flatMapLatest { periodId ->
            if (periodId != null) periodFlowSource
                .observePeriodById(periodId)
                .distinctUntilChanged()
                .flatMapLatest { period -> progressFor(period) }
            else flowOf(emptyList())
        }
