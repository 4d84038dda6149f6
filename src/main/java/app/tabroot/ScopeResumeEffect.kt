package app.tabroot

import G0.Q2_2
import G0.b

suspend fun scopeResumeEffect(
    contracts: Q2_2,
) {
    // Calls b() on contracts each time this effect runs.
    contracts.b()
}
