/*
 * Turns year and date.b into a month offset from range.a and passes it to v0.I_2.k with state.
 */
package app.di

import v0.k

class MonthNavigationCoroutine(
    val state: v0.I_2,
    val year: Int,
    val range: jb.h_2,
    val date: M0.A_2,
) : suspend (coroutine.B_2) -> Unit {
    override suspend fun invoke(p1: coroutine.B_2) {
        // For example, year 5, range.a 3 and date.b 4 give 2 * 12 + 3 = 27.
        val monthsFromRangeStart = (year - range.a) * 12 + (date.b - 1)
        v0.I_2.k(state, monthsFromRangeStart)
    }
}
