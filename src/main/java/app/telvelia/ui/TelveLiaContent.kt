/*
 * Lays out the search result screen inside the scaffold's padding. While the first page loads it
 * shows a loading indicator; otherwise it shows a lazy list filled by telveLiaResults. A modal
 * filter bottom sheet can appear on top of either. All inputs are constructor fields and are
 * rendered when the instance is invoked with padding, so a caller builds one and passes it as
 * scaffold content. The showProgress state acts as the sheet's visibility flag: the sheet shows
 * while it is true and dismissing sets it false. Filter changes travel back to the caller through
 * the four filter callbacks.
 */
package app.telvelia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.telvelia.model.SearchResult
import app.search.SortOrder
import app.ui.components.LoadingIndicator
import com.google.common.collect.q_2

/** Scaffold content: the result list (or a loading indicator) and the filter bottom sheet. */
class TelveLiaContent(
        private val uiState: TelveLiaUiState,
        private val items: q_2<SearchResult>,
        private val onItemClick: (SearchResult) -> Unit,
        private val onLoadMore: () -> Unit,
        private val onRefresh: () -> Unit,
        private val pendingItems: q_2<SearchResult>,
        private val showProgress: MutableState<Boolean>,
        private val filterState: MutableState<FilterSheetState>,
        private val filter: TelveLiaSearchState,
        private val onSortOrderChanged: (SortOrder) -> Unit,
        private val onStatusFilterChanged: (StatusFilter?) -> Unit,
        private val onStartedFilterChanged: (DateFilter?) -> Unit,
        private val onEndedFilterChanged: (EndedFilter?) -> Unit
) {
        /**
         * Called like a composable function with the scaffold's inner padding; the opt-in is
         * required because ModalBottomSheet is an experimental Material3 API.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        operator fun invoke(paddingValues: PaddingValues) {
                // Applying the scaffold padding here keeps both the list and the loading indicator
                // out of the space the scaffold reserves.
                Column(modifier = Modifier.padding(paddingValues)) {
                        // While the first page is loading, the indicator replaces the list
                        // entirely, so an empty list is never drawn.
                        if (uiState.loadingInitialPage) {
                                LoadingIndicator(modifier = Modifier.padding(top = 16.dp))
                        } else {
                                // weight(1f) gives the list the column's remaining height; the 120
                                // dp bottom content padding lets the last row scroll 120 dp above
                                // the list's bottom edge.
                                LazyColumn(
                                        modifier = Modifier.weight(1f),
                                        contentPadding =
                                                PaddingValues(
                                                        start = 0.dp,
                                                        top = 8.dp,
                                                        end = 0.dp,
                                                        bottom = 120.dp
                                                )
                                ) {
                                        // telveLiaResults adds the rows, the pending items and
                                        // the paging callbacks. The load-more and refresh
                                        // callbacks are passed through unchanged.
                                        telveLiaResults(
                                                items,
                                                uiState,
                                                pendingItems,
                                                onItemClick,
                                                onLoadMore,
                                                onRefresh
                                        )
                                }
                        }

                        // Filter bottom sheet
                        if (showProgress.value) {
                                // remember keeps one dismiss lambda across recompositions; it sets
                                // showProgress to false, which drops the sheet from the next
                                // composition.
                                ModalBottomSheet(
                                        onDismissRequest = remember { { showProgress.value = false } },
                                        modifier = Modifier.fillMaxSize(),
                                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                                        containerColor = MaterialTheme.colors.surface
                                ) {
                                        // The sheet receives the same showProgress flag that
                                        // controls its visibility, along with the current filter
                                        // state and the callbacks that report each change.
                                        TelveLiaFilterSheet(
                                                filterState,
                                                filter,
                                                onSortOrderChanged,
                                                onStatusFilterChanged,
                                                onStartedFilterChanged,
                                                onEndedFilterChanged,
                                                showProgress
                                        )
                                }
                        }
                }
        }
}
