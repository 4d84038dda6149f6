// Renamed-name hand-on (not project code): R8's `v0.I_2` is `LazyListState`; its statics
// `f(state, index)` animateScrollToItem and `k(state, index)` scrollToItem.
@file:JvmName("LazyListStateRenamed")
@file:Suppress("ClassName")

package v0

import androidx.compose.foundation.lazy.LazyListState

typealias I_2 = LazyListState

suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) = state.animateScrollToItem(index)

suspend fun LazyListState.Companion.k(state: LazyListState, index: Int) = state.scrollToItem(index)

/** `h()`: the first visible item's index. */
fun LazyListState.h(): Int = firstVisibleItemIndex

/** `k(index)`: scrollToItem. */
suspend fun LazyListState.k(index: Int) = scrollToItem(index)
