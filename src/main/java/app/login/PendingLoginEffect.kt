/*
 * Calls b on sheetState only when the view model has a tenant.
 */
package app.login

import G0.Q2_2
import G0.b

private suspend inline fun PendingLoginEffect(
    viewModel: NamedItem,
    sheetState: Q2_2,
) {
    viewModel.tenant?.let {
        sheetState.b()
    }
}
