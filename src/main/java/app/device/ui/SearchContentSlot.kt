/*
 * Fills the body of the search scaffold. While the first page loads it shows a loader; after that
 * it shows a lazy list whose content comes from LazyListContent, with each row drawn by
 * ResultItemRenderer. The load-more and retry callbacks pass straight through to LazyListContent.
 */
package app.device.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.things.DeviceThing
import app.ui.components.SearchInitialLoader
import com.google.common.collect.ImmutableList

@Composable
fun SearchContentSlot(
    paddingValues: PaddingValues,
    state: ThingsListUiState,
    items: ImmutableList<DeviceThing>,
    onThingClick: (DeviceThing) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit
) {
    // The scaffold's padding goes on the outer Column, so both the loader and the list stay clear
    // of the top bar.
    val modifier = Modifier.padding(paddingValues)
    Column(modifier = modifier) {
        if (state.loadingInitialPage) {
            SearchInitialLoader(modifier = Modifier.padding(top = 16.dp))
        } else {
            // The content lambda is remembered with all five inputs as keys, so it is rebuilt only
            // when one of them changes.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = remember<LazyListScope.() -> Unit>(items, onThingClick, state, onLoadMore, onRetry) {
                    {
                        // The row renderer is given only an index and reads from the same items
                        // list, so every index LazyListContent passes must be valid for that list.
                        LazyListContent(
                            state = state,
                            items = items,
                            onLoadMore = onLoadMore,
                            onRetry = onRetry,
                            itemRenderer = { index ->
                                ResultItemRenderer(items, index, onThingClick)
                            }
                        )
                    }
                }
            )
        }
    }
}
