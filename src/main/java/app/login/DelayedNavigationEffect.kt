package app.login

import G0.Q2_2
import G0.b

private suspend inline fun DelayedNavigationEffect(
    sheetState: Q2_2
) {
    // Takes no condition; every call goes straight to sheetState.b().
    sheetState.b()
}
