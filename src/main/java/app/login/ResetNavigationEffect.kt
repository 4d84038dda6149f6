package app.login

import G0.Q2_2
import G0.b

/**
 * Internal because TenantSelectedHandler, in another file, launches it.
 */
internal suspend inline fun ResetNavigationEffect(
    sheetState: Q2_2
) {
    sheetState.b()
}
