/*
 * Renders one row of the paged monitor list for a given index: a loaded MonitorSummary becomes a
 * MonitorItemRow that shows the current selection mode and whether its monitorId is among the
 * selected ids, while a slot not loaded yet shows MonitorItemPlaceholder. The click handler is
 * kept in the composer and rebuilt only when the state holder, either callback or the item itself
 * changes.
 */
package app.dispatch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import monitor.MonitorSummary
import app.search.ui.MonitorItemRow

internal class MonitorItemContent(
    private val items: LazyPagingItems<MonitorSummary>,
    private val state: IncidentSheetCallbacks,
    private val onSelect: (Long) -> Unit,
    private val onToggle: (Long) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val scope = p1 as LazyItemScope
        val index = p2 as Int
        val composer = p3 as Composer
        var flags = p4 as Int
        // When the caller has not reported whether index changed, compare it here and mark 32 for
        // changed or 16 for unchanged.
        if ((flags and 48) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        if ((flags and 145) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Indexing the paging items can return null while that entry's page is still loading,
            // which the placeholder branch handles.
            val item = items[index]
            if (item != null) {
                composer.startReplaceableGroup(-149254489)
                val selectionMode = state.selectionMode
                val selected = state.selectedIds.contains(item.monitorId)
                composer.startReplaceableGroup(-4805045)
                // Non-short-circuit or evaluates every check, so each records its current value
                // even after an earlier one reports a change.
                val changed = composer.changedInstance(state) or composer.changed(onSelect) or
                    composer.changed(onToggle) or composer.changedInstance(item)
                var onClick = composer.rememberedValue()
                if (changed || onClick == Composer.Companion.Empty) {
                    onClick = ItemClickAction(state, onSelect, onToggle, item)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                MonitorItemRow(item, null, selectionMode, selected, onClick as (Any?) -> Unit, composer, 0, 2)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-148448675)
                MonitorItemPlaceholder(null, composer, 0)
                composer.endReplaceableGroup()
            }
        }
    }
}
