package app.di


class DatePickerNextMonthCoroutine(val state: androidx.compose.foundation.lazy.LazyListState) : suspend (coroutine.B_2) -> Unit {
    override suspend fun invoke(p1: coroutine.B_2) {
        try {
            val current = state.firstVisibleItemIndex
            // An IllegalArgumentException from this step is swallowed, so a rejected step is
            // dropped.
            state.animateScrollToItem(current + 1)
        } catch (e: IllegalArgumentException) {
            // ignored
        }
    }
}
