package app.tabroot

import G0.Q2_2
import G0.b

/**
 * Runs the given state's suspending call.
 */
suspend fun TabRootCoroutine(model: Q2_2) {
    // Any exception thrown by model.b() reaches the caller unchanged.
    model.b()
}
