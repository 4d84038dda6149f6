/*
 * Marks the view model's state as updating, then submits the password and pin from the passed
 * currentState snapshot through useCase, and finally stores the result and clears isUpdating.
 */
package app.password.ui

import kotlinx.coroutines.flow.update

internal suspend fun performReset(
        viewModel: ForceResetViewModel,
        currentState: ForceResetViewState,
    ) {
        viewModel.stateFlow.update { it.copy(isUpdating = true) }
        val result =
            viewModel.useCase.submitForceReset(
                currentState.password,
                currentState.pinCode,
            )
        viewModel.stateFlow.update { it.copy(isUpdating = false, result = result) }
    }
