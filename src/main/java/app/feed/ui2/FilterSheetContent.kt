/*
 * Composable sheet content that shows FilterButtons only when filterState holds COMPLETED_FILTER,
 * seeded with the selected filters from state. Picking a selection forwards it to onFilterChanged
 * and then collapses the sheet by setting expanded to false.
 */
package app.feed.ui2

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class FilterSheetContent(
    val filterState: MutableState<FilterState>,
    val state: SearchState,
    val onFilterChanged: (SelectionState) -> Unit,
    val expanded: MutableState<Boolean>,
): Function3<r_2, Composer, Int, Unit> {
    override fun invoke(
        p1: r_2,
        p2: Composer,
        p3: Int
    ) {
        when (filterState.value) {
            FilterState.NONE -> {
                // empty
            }
            // expanded is cleared only after onFilterChanged has returned.
            FilterState.COMPLETED_FILTER -> FilterButtons(
                selectionState = state.selectedFilters,
                onSelection = { p: SelectionState ->
                    onFilterChanged(p)
                    expanded.value = false
                },
                modifier = null,
            )
        }
    }
}
