/*
 * Composable search bar content that passes the t0_2 scope, plus the selected filters and channel
 * ids from state, to StatusLabel. It also passes two remembered callbacks built from query,
 * textState, expanded and onSelectionChanged.
 */
package app.feed.ui2

import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import callbacks.StateCallbacks
import selection.SelectionCallback
import z1.x1_2

class SearchBarContent(
    val state: SearchState,
    val query: MutableState<FilterState>,
    val textState: x1_2,
    val onSelectionChanged: (List<Long>) -> Unit,
    val expanded: MutableState<Boolean>
): Function3<t0_2, Composer, Int, Unit> {
    override fun invoke(
        p1: t0_2,
        p2: Composer,
        p3: Int
    ) {
        // StateCallbacks is keyed on query and textState only, so a different expanded instance
        // keeps the earlier callback. SelectionCallback is rebuilt whenever textState,
        // onSelectionChanged or state changes.
        StatusLabel(
            p1,
            state.selectedFilters,
            state.channelIds,
            remember(query, textState) { StateCallbacks(query, textState, expanded, 2) },
            remember(textState, onSelectionChanged, state) { SelectionCallback(textState, onSelectionChanged, state) },
        )
    }

}
