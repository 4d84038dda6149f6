package solvelin

import v0.I_2
import v0.k

suspend fun IncidentsListEffect(
    shouldScrollToTop: Boolean,
    listState: I_2,
    onTopScrolled: () -> Unit
) {
    // onTopScrolled runs only after listState.k(0) has returned.
    if (shouldScrollToTop) {
        listState.k(0)
        onTopScrolled()
    }
}
