/*
 * Draws the incident at position page of items through IncidentFeedItem, passing theme,
 * onItemClick, onActionSelected and state.itemActionsEnabled, with onMediaClick always null. The
 * scope and page change bits are merged into i3 before the code decides whether the row must
 * recompose.
 */
package app.incidents.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.incident.feed.IncidentFeedDomainModel
import solvelin.IncidentFeedItem
import net.cylerel.app.core.Theme
import androidx.compose.runtime.shouldExecute

internal class ItemRowContent(
    private val items: List<IncidentFeedDomainModel>,
    private val theme: Theme,
    private val onItemClick: (IncidentFeedDomainModel) -> Unit,
    private val state: FormState,
    private val onActionSelected: (IncidentFeedDomainModel) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        e_2: LazyItemScope,
        page: Int,
        composer: Composer,
        index: Int
    ) {
        // Marks which of the scope and page arguments changed since the last composition
        var i3 = if ((index and 6) == 0) {
            (if (composer.changed(e_2)) 4 else 2) or index
        } else {
            index
        }
        // Page bits (mask 0x30) are filled in only when the caller left them empty: 32 if page
        // changed since the last pass, 16 if it did not.
        if ((index and 0x30) == 0) {
            i3 = i3 or if (composer.changed(page)) 32 else 16
        }
        if (composer.shouldExecute((i3 and 0x93) != 146, i3 and 1)) {
            val incidents = items[page]
            composer.startReplaceGroup(654871246)
            IncidentFeedItem(incidents = incidents, theme = theme, onClick = onItemClick, onMediaClick = null, settingsState = state.itemActionsEnabled, onActionClick = onActionSelected, composer = composer, i = 0, i2 = 8)
            composer.endReplaceGroup()
        } else {
            // Skipping keeps the row emitted on the previous pass unchanged.
            composer.skipToGroupEnd()
        }
    }
}
