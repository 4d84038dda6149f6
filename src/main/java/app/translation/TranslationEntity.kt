package app.translation

import java.util.Date
import net.cylerel.app.core.enums.TranslationStatus

/**
 * Row for one text translated from sourceLanguage into targetLanguage.
 */
data class TranslationEntity(
    val id: Long,

    val uuid: String,

    val status: TranslationStatus,

    val sourceLanguage: String,

    val targetLanguage: String,

    val text: String,

    val translatedText: String?,

    val lastRequestDate: Date?,

    val retryCount: Int
)
