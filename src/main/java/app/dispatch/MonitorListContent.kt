/*
 * Fills a LazyColumn with one keyed entry per paged MonitorSummary, each drawn by
 * MonitorItemContent, then one fixed footer item. Keys come from each summary's monitorId through
 * ItemCallbacks(0), so rows keep their identity as pages load or entries move.
 */
package app.dispatch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import monitor.MonitorSummary

internal class MonitorListContent(
    private val items: LazyPagingItems<MonitorSummary>,
    private val state: IncidentSheetCallbacks,
    private val onSelect: (Long) -> Unit,
    private val onToggle: (Long) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        // The count is read once per call, so the list covers the entries known when this scope is
        // built.
        val itemCount = items.itemCount
        val key = items.itemKey(ItemCallbacks(0) as (MonitorSummary) -> Any)
        scope.items(
            count = itemCount,
            key = key,
            itemContent = composableLambdaInstance(
                -383379621,
                true,
                MonitorItemContent(items, state, onSelect, onToggle),
            ),
        )
        // Extra item after the paged entries
        scope.item(content = MonitorListSingletons.footer)
    }
}
