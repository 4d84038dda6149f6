/*
 * Renders one row of a lazy incident list: the page argument picks an entry from items, and
 * IncidentFeedItem draws it with the held theme, the click and action callbacks and
 * state.itemActionsEnabled. The scope and page change flags are worked out first, and the row is
 * skipped when the composer reports that nothing needs redoing.
 */
package app.incidents.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.incident.feed.IncidentFeedDomainModel
import solvelin.IncidentFeedItem
import net.cylerel.app.core.Theme
import androidx.compose.runtime.shouldExecute

internal class AltItemRowContent(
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
        if ((index and 0x30) == 0) {
            i3 = i3 or if (composer.changed(page)) 32 else 16
        }
        // 146 is 128 + 16 + 2, so the row may be skipped only when scope (2) and page (16) are
        // both marked unchanged, bit 128 is set and the lowest bit is clear; any other value makes
        // shouldExecute run the body.
        if (composer.shouldExecute((i3 and 0x93) != 146, i3 and 1)) {
            // items[page] throws IndexOutOfBoundsException when page falls outside the list, so
            // callers must pass valid positions.
            val incidents = items[page]
            composer.startReplaceGroup(657271142)
            IncidentFeedItem(
                incidents = incidents,
                theme = theme,
                onClick = onItemClick,
                onMediaClick = null,
                settingsState = state.itemActionsEnabled,
                onActionClick = onActionSelected,
                composer = composer,
                i = 0,
                i2 = 8
            )

            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
