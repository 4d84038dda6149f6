/*
 * Calls sheetState.c for an InvalidBadgeException, or for a LoginNotUniqueException with mode 1.
 * Calls b when loginState or its exception is null; anything else calls neither.
 */
package app.login

import G0.Q2_2
import net.cylerel.app.core.exceptions.InvalidBadgeException
import net.cylerel.app.core.exceptions.LoginNotUniqueException
import G0.b
import G0.c

private suspend inline fun LoginErrorEffect(
    viewModel: NamedItem,
    sheetState: Q2_2,
) {
    when (viewModel.loginState?.exception) {
        is InvalidBadgeException -> sheetState.c()

        is LoginNotUniqueException -> {
            if (viewModel.mode == 1) {
                sheetState.c()
            }
        }
    }

    if (viewModel.loginState?.exception == null) {
        sheetState.b()
    }
}
