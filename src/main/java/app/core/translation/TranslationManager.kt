/*
 * Queues translations in a database and serves them lazily. translate() returns a stored completed
 * translation when one exists. Otherwise it records a pending request and returns the original
 * text untranslated. Language detection uses ML Kit language identification on the IO dispatcher.
 * observeTranslations() lets callers react when the enabled flag flips or a different translation
 * completes, so they can call translate() again and pick up the stored result.
 */
package app.core.translation

import androidx.appcompat.app.AppCompatDelegate
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import app.featureflags.AnalyticsDefaults as Feature
import app.featureflags.RuntimeBehaviour
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.TranslationStatus
import app.prefs.AppPreferences
import timber.log.Timber
import app.translation.TranslationDao
import app.translation.TranslationEntity
import java.util.Date

class TranslationManager(
    settings: AppPreferences,
    val translationDao: TranslationDao,
    val languageIdentifier: RuntimeBehaviour
) {
    /**
     * Starts enabled. translate() reads its current value on each call, and observeTranslations()
     * emits when it changes.
     */
    val translationEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        true
    )

    /**
     * Returns an ML Kit language tag for the trimmed text, or null if identification throws.
     * UNDETERMINED_LANGUAGE_TAG is passed through for the caller to reject.
     */
    suspend fun identifyLanguage(text: String): String? = try {
        withContext(Dispatchers.IO) {
            LanguageIdentification.getClient()
                .identifyLanguage(text.trim())
                .await()
        }
    } catch (e: Exception) {
        Timber.e(e, "Language detection failed")
        null
    }

    /**
     * Two notifications count as equal when the enabled flag matches and the latest completed
     * entity has the same id, with both null also matching. A changed row that keeps the same id
     * therefore emits nothing.
     */
    fun observeTranslations(): Flow<TranslationCompletionNotification> =
        combine(translationEnabled, translationDao.getLatestCompleted()) { enabled, latestCompletion ->
            TranslationCompletionNotification(enabled, latestCompletion)
        }.distinctUntilChanged { old, new ->
            old.enabled == new.enabled && old.latestCompletion?.id == new.latestCompletion?.id
        }

    suspend fun translate(text: String?): TranslatedStringModel {
        // Disabled translation, null or blank text, or a disabled TRANSLATION feature all return
        // the original with isTranslated false.
        if (!translationEnabled.value || text == null || text.isBlank() ||
            !languageIdentifier.isFeatureEnabled(Feature.TRANSLATION)
        ) {
            return TranslatedStringModel(text)
        }
        // Language code of the first app locale, e.g. "fr"; an empty locale list gives
        // "en".
        val targetLanguage = AppCompatDelegate.getApplicationLocales().get(0)?.language.orEmpty()
            .ifBlank { "en" }
        // If no language is detected, either null from a failure or the undetermined tag, the
        // original is returned without touching the database.
        val sourceLanguage = identifyLanguage(text)
            ?.takeIf { it != LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG }
            ?: return TranslatedStringModel(text)
        // The lookup key is the text itself together with the source and target language pair.
        val existingTranslation = translationDao.findByUuid(
            text,
            sourceLanguage,
            targetLanguage
        ) as TranslationEntity?
        when {
            // Example: with app locale fr and "Hola" detected as es, a COMPLETE es-to-fr row is
            // returned as the translation with isTranslated true.
            existingTranslation != null && existingTranslation.status == TranslationStatus.COMPLETE -> {
                return TranslatedStringModel(
                    original = text,
                    translation = existingTranslation.translatedText,
                    isTranslated = true
                )
            }
            existingTranslation == null -> {
                // Text already in the target language gets no request, so it keeps returning the
                // original and is identified again on every call.
                if (sourceLanguage != targetLanguage) {
                    Timber.d(
                        "Adding translation request: " +
                                "sourceLanguage=$sourceLanguage " +
                                "targetLanguage=$targetLanguage " +
                                "text=$text"
                    )
                    translationDao.insert(
                        TranslationEntity(
                            id = 0L,
                            uuid = text,
                            status = TranslationStatus.PENDING,
                            sourceLanguage = sourceLanguage,
                            targetLanguage = targetLanguage,
                            text = text,
                            translatedText = null,
                            lastRequestDate = Date(),
                            retryCount = 0
                        )
                    )
                }
            }
            // Only ERROR rows with five or more retries are reset to PENDING with a zero count.
            // ERROR rows below five and PENDING rows are left unchanged and fall through to the
            // original.
            existingTranslation.status == TranslationStatus.ERROR && existingTranslation.retryCount >= 5 -> {
                Timber.d(
                    "Retrying required translation request: " +
                            "existingTranslation=$existingTranslation"
                )
                translationDao.updateRetryCount(
                    existingTranslation.id,
                    0, // reset the retry count
                    TranslationStatus.PENDING
                )
            }
        }
        // no currently available translations found
        return TranslatedStringModel(
            original = text
        )
    }

}
