/*
 * Stores the typed pin code in state, turning an empty string into null.
 */
package app.password.ui

import kotlinx.coroutines.flow.update

internal fun ForceResetViewModel.onPinCodeUpdated(pinCode: String) {
    stateFlow.update {
        it.copy(
            pinCode  = pinCode.ifEmpty { null },
        )
    }
}
