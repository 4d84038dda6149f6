/*
 * Every 30 seconds, failed translations are put back to PENDING with a higher retry count. A
 * polling flow reads translationDao.getRetryableErrors() while the given scope is active. It is
 * combined with a gate that is true only when the network, group screen updates and the
 * translation feature flag are all on. While the gate is false, an empty list is collected and
 * nothing changes.
 */
package app.core.translation

import app.connectivity.ConnectivityObserver
import app.featureflags.AnalyticsDefaults
import app.translation.TranslationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import net.cylerel.app.core.enums.TranslationStatus
import java.util.Date
import timber.log.Timber

suspend fun TranslationService.retryLoop(scope: CoroutineScope) {
    flow {
        while (scope.isActive) {
            // The delay comes before the first emit. Because combine waits for that first list,
            // nothing is retried until 30 s after start.
            delay(30000L)
            emit(translationDao.getRetryableErrors())
        }
    }.combine(
        flow = combine(
            flow = ConnectivityObserver(config.connectivity),
            flow2 = groupScreenUpdater.updates,
            flow3 = featureFlags.observe(AnalyticsDefaults.TRANSLATION)
        ) { isNetworkAvailable, updatesEnabled, translationsEnabled ->
            isNetworkAvailable && updatesEnabled && translationsEnabled
        }) { errors: List<TranslationEntity>, enabled: Boolean ->
        if (enabled) errors else emptyList()
    }.collect {
        Timber.d("TranslationService autoRetry: $it")
        for (failed in it) {
            // A missing lastRequestDate counts as time 0, so such rows always qualify. For
            // example, a row last requested 20 s ago is skipped now and picked up on a later poll.
            if (Date().time - (failed.lastRequestDate?.time ?: 0L) > 30000L) {
                Timber.d("TranslationService pending retry: $failed")
                translationDao.updateRetryCount(
                    failed.id,
                    failed.retryCount + 1,
                    TranslationStatus.PENDING
                )
            }
        }
    }
}
