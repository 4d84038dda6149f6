package app.di

import v0.f
import v0.h

class DatePickerNextMonthCoroutine(val state: v0.I_2) : suspend (coroutine.B_2) -> Unit {
    override suspend fun invoke(p1: coroutine.B_2) {
        try {
            val current = state.h()
            // An IllegalArgumentException from this step is swallowed, so a rejected step is
            // dropped.
            v0.I_2.f(state, current + 1)
        } catch (e: IllegalArgumentException) {
            // ignored
        }
    }
}
