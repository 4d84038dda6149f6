/*
 * Holds one translation record: the source text and its language pair, a status, the translated
 * text and the last request date (both may be null), and a retry count. @JvmField exposes each
 * property as a plain field.
 */
package app.translation

import java.util.Date
import net.cylerel.app.core.enums.TranslationStatus

data class TranslationEntity(
    @JvmField
    val id: Long,

    @JvmField
    val uuid: String,

    @JvmField
    val status: TranslationStatus,

    @JvmField
    val sourceLanguage: String,

    @JvmField
    val targetLanguage: String,

    @JvmField
    val text: String,

    @JvmField
    val translatedText: String?,

    @JvmField
    val lastRequestDate: Date?,

    @JvmField
    val retryCount: Int
)
