/*
 * Wraps a click callback in a lazy-list item that hands it to LoadMoreTrigger as its load-more
 * action.
 */
package app.incidents.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.LoadMoreTrigger

fun ButtonItemRenderer(
    onClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    LoadMoreTrigger(onLoadMore = onClick)
}
