package app.password.ui

import kotlinx.coroutines.flow.update

internal fun ForceResetViewModel.clearErrors() {
    // This replaces result with ForceResetPending and leaves the errors list as it is.
    stateFlow.update {
        it.copy(
            result = ForceResetPending,
        )
    }
}
