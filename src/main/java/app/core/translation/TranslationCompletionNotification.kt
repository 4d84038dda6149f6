/*
 * Pairs the translation-enabled flag with the latest completed translation entity.
 */
package app.core.translation

import app.translation.TranslationEntity

data class TranslationCompletionNotification(
    val enabled: Boolean,
    val latestCompletion: TranslationEntity?
)
