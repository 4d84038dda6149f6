/*
 * Collects the stream built by androidx.compose.runtime.e1_2.g from K0.O0_2 over state, and hands
 * each value to a K0.q1_2 holding all four constructor values.
 */
package app.di

class HorizontalMonthsListCoroutine(
    val state: v0.I_2,
    val onDateSelected: (Long) -> Unit,
    val lazyState: M0.w_2,
    val range: jb.h_2,
) : suspend (coroutine.B_2) -> Unit {
    override suspend fun invoke(p1: coroutine.B_2) {
        androidx.compose.runtime.e1_2.g(K0.O0_2(state, 0))
            .collect(K0.q1_2(state, onDateSelected, lazyState, range))
    }
}
