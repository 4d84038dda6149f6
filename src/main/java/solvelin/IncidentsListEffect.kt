package solvelin

import androidx.compose.foundation.lazy.LazyListState

suspend fun IncidentsListEffect(
    shouldScrollToTop: Boolean,
    listState: LazyListState,
    onTopScrolled: () -> Unit
) {
    // onTopScrolled runs only after listState.scrollToItem(0) has returned.
    if (shouldScrollToTop) {
        listState.scrollToItem(0)
        onTopScrolled()
    }
}
