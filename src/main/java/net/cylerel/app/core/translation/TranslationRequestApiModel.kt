package net.cylerel.app.core.translation

/** A text to translate (ApiService.translate; core/translation/RequestTranslationCoroutine). */
data class TranslationRequestApiModel(
    val target_language: String? = null,
    val original_text: String? = null
)
