/*
 * Scrolls a lazy list, with animation, to one item past its first visible index, and swallows any
 * IllegalArgumentException thrown by the scroll.
 */
package app.di

import kotlinx.coroutines.CoroutineScope


class DatePickerNextMonthCoroutine(val state: androidx.compose.foundation.lazy.LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val current = state.firstVisibleItemIndex
            state.animateScrollToItem(current + 1)
        } catch (e: IllegalArgumentException) {
            // ignored
        }
    }
}
