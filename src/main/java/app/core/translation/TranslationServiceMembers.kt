package app.core.translation

import app.featureflags.FeatureFlag
import app.featureflags.RuntimeBehaviour
import app.network.api.ApiClientProvider
import app.translation.TranslationDao
import app.translation.TranslationEntity
import java.util.Date
import net.cylerel.app.core.enums.TranslationStatus
import jobs.JobTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * The names TranslationService's Kotlin parts (startTranslation, retryLoop, requestTranslation) give
 * to the members of its decompiled class.
 */
internal val TranslationService.translationDao: TranslationRows get() = TranslationRows(events)
internal val TranslationService.apiClientProvider: ApiClientProvider get() = repository
internal val TranslationService.config: JobTracker get() = jobTracker
internal val TranslationService.groupScreenUpdater: TranslationManager get() = translationManager
internal val TranslationService.featureFlags: RuntimeBehaviour get() = runtimeBehaviour
internal val TranslationService.scope: CoroutineScope get() = notifiers

/** Whether translation is switched on (auto-translate in settings). */
internal val TranslationManager.updates: StateFlow<Boolean> get() = translationEnabled

internal fun RuntimeBehaviour.observe(feature: FeatureFlag): Flow<Boolean> = observeFeature(feature)

/**
 * Starts the background translation: pending texts are sent while the device is online,
 * translation is switched on and its flag is on; failed ones are set pending again (retryLoop).
 */
fun TranslationService.start() {
    if (translationJob != null) return
    translationJob = notifiers.launch { startTranslation() }
    serviceJob = notifiers.launch { retryLoop(this) }
}

/** The translation rows as TranslationService's Kotlin parts call them (typed, named arguments). */
internal class TranslationRows(private val dao: TranslationDao) {
    fun getPendingTranslations(): Flow<List<TranslationEntity>> = dao.getPendingTranslations()

    @Suppress("UNCHECKED_CAST")
    suspend fun getRetryableErrors(): List<TranslationEntity> = dao.getRetryableErrors() as List<TranslationEntity>

    suspend fun updateRetryCount(id: Long, retryCount: Int, status: TranslationStatus) {
        dao.updateRetryCount(id, retryCount, status)
    }

    suspend fun updateStatusAndDate(id: Long, status: TranslationStatus, date: Date) {
        dao.updateStatusAndDate(id, status, date)
    }

    suspend fun updateTranslation(id: Long, text: String?, status: TranslationStatus, date: Date) {
        dao.updateTranslation(id, text, status, date)
    }
}
