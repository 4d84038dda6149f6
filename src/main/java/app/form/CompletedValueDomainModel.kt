/*
 * Holds one completed value as an immutable record, keeping the current text beside the original
 * one; data-class equality and copy cover all eight fields.
 */
package app.form

import app.core.translation.TranslatedStringModel
import net.cylerel.app.core.features.ContentDomainModel

internal data class CompletedValueDomainModel(
    val uuid: String,
    val value: TranslatedStringModel,
    val score: Int?,
    val originalValue: TranslatedStringModel,
    val contentUrls: List<String>?,
    val localContents: List<AccountItem>,
    val contents: List<ContentDomainModel>,
    val proofOfPresence: WidgetOption?,
)
