/*
 * Stores the typed password in state, turning an empty string into null.
 */
package app.password.ui

import kotlinx.coroutines.flow.update

internal fun ForceResetViewModel.onPasswordUpdated(password: String) {
    stateFlow.update {
        it.copy(
            password  = password.ifEmpty { null },
        )
    }
}
