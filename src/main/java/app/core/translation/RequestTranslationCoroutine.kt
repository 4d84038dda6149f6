/*
 * Sends one stored translation's text and target language to the translate endpoint and saves the
 * outcome through translationDao. A successful HTTP response saves the returned text with COMPLETE
 * status. A non-success response, or any exception thrown along the way, sets ERROR instead. Every
 * outcome also stamps the current Date.
 */
package app.core.translation

import app.translation.TranslationEntity
import net.cylerel.app.core.enums.TranslationStatus
import net.cylerel.app.core.translation.TranslationRequestApiModel
import net.cylerel.app.core.translation.TranslationResponseApiModel
import timber.log.Timber
import app.network.api.translate
import java.util.Date

suspend fun TranslationService.requestTranslation(translation: TranslationEntity) {
    Timber.d("Translation request $translation")
    try {
        val baseUrl = apiClientProvider.baseUrl
        val apiModel = TranslationRequestApiModel(
            target_language = translation.targetLanguage,
            original_text = translation.text
        )

        // The path is added to the provider's base URL on each call, so the request goes to
        // "<baseUrl>/v1/translate".
        val response = apiClientProvider.client.api.translate(baseUrl = "$baseUrl/v1/translate", translationRequestApiModel = apiModel)
        val raw = response.raw()
        val body = response.body()
        // Success is judged from the raw HTTP response. A non-2xx status marks the row ERROR
        // without reading the body.
        if (!raw.isSuccessful) {
            Timber.i("Translation failed ${response.message()}")
            translationDao.updateStatusAndDate(
                id = translation.id,
                status = TranslationStatus.ERROR,
                date = Date()
            )
        } else {
            Timber.d("Translation success $body")
            // If the body is null or has no data, translatedText ends up null. The row is still
            // marked COMPLETE, with null text.
            val data = (body as TranslationResponseApiModel?)?.data
            val translatedText = data?.translatedText
            translationDao.updateTranslation(
                id = translation.id,
                text = translatedText,
                status = TranslationStatus.COMPLETE,
                date = Date()
            )
        }
    } catch (e: Exception) {
        // Failures from both the network call and the DAO updates above end up here.
        Timber.e(e, "Translation error")
        // if it failed for any reason, mark it error
        translationDao.updateStatusAndDate(
            id = translation.id,
            status = TranslationStatus.ERROR,
            date = Date()
        )
    }
}
