/*
 * Keeps one running request coroutine per pending translation, starting and cancelling them as the
 * pending list and the enabling conditions change. While the gate is false, the pending list is
 * replaced by an empty list, which cancels every job held in jobsByKey. Each job is launched in
 * scope, not in the collecting block, so collectLatest restarting its block does not cancel
 * running requests.
 */
package app.core.translation

import app.connectivity.ConnectivityObserver
import app.featureflags.AnalyticsDefaults
import app.translation.TranslationEntity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun TranslationService.startTranslation() {
    val network = ConnectivityObserver(config.connectivity)
    val groupUpdates = groupScreenUpdater.updates
    val translationsEnabledFlow =
        featureFlags.observe(AnalyticsDefaults.TRANSLATION)

    // The flags are ANDed into one gate. The distinctUntilChanged calls and the 250 ms debounces
    // keep repeated or rapid emissions from re-running the update.
    combine(
        network,
        groupUpdates,
        translationsEnabledFlow
    ) { isNetworkAvailable, updatesEnabled, translationsEnabled ->
        isNetworkAvailable && updatesEnabled && translationsEnabled
    }
        .distinctUntilChanged()
        .combine(translationDao.getPendingTranslations().distinctUntilChanged().debounce(250L)) { enabled, pending ->
            if (enabled) pending else emptyList()
        }
        .distinctUntilChanged()
        .debounce(250L)
        .collectLatest { pending: List<TranslationEntity> ->
            Timber.d("TranslationService requests: $pending")
            // cancel removed
            jobsByKey.keys.filter { it !in pending }.forEach { key ->
                jobsByKey[key]?.cancel()
                // filter first copies the keys into a new list, so removing from the map here does
                // not disturb the loop. Keys are matched with equals against the new list, and a
                // key removed here can be launched again if it comes back later.
                jobsByKey.remove(key)
            }

            // launch new
            pending.filter { it !in jobsByKey.keys }
                .forEach { translationEntity ->
                    jobsByKey[translationEntity] =
                        scope.launch { requestTranslation(translationEntity) }
                }
        }
}
