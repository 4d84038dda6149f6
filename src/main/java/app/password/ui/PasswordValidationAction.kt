/*
 * Checks the password and pin code in state, but only those that the forcePasswordReset and
 * forcePinCodeReset flags require. It writes the errors it finds back through stateFlow.update,
 * replacing any earlier list. It then launches performReset in viewModelScope with the updated
 * state only when that list is empty.
 */
package app.password.ui

import inputs.InvalidInputError
import inputs.NoLowercaseInputError
import inputs.NoDigitInputError
import inputs.EmptyInputError
import inputs.NoSymbolInputError
import inputs.NoUppercaseInputError
import inputs.RepeatsInputError
import inputs.TooShortInputError
import inputs.InputError
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ForceResetViewModel.validate() {
    stateFlow.update { state ->
        val errors: MutableList<InputError> = mutableListOf()
        if (state.forcePasswordReset) {
            val password = state.password
            // The when stops at the first failed rule, so at most one password error is added;
            // "abc" yields only TooShortInputError.
            when {
                password.isNullOrBlank() -> errors.add(EmptyInputError)
                password.length < 8 -> errors.add(TooShortInputError)
                !password.matches(".*[0-9].*".toRegex()) -> errors.add(NoDigitInputError)
                !password.matches(".*[A-Z].*".toRegex()) -> errors.add(NoUppercaseInputError)
                !password.matches(".*[a-z].*".toRegex()) -> errors.add(NoLowercaseInputError)
                !password.matches(".*[^a-zA-Z0-9\\s].*".toRegex()) -> errors.add(NoSymbolInputError)
                // (.)\1{4} matches five identical characters in a row, such as "aaaaa".
                password.matches(".*(.)\\1{4}.*".toRegex()) -> errors.add(RepeatsInputError)
            }
        }
        if (state.forcePinCodeReset) {
            // A null pin is treated as empty and so fails the exact-length check.
            val pinCode = state.pinCode ?: ""
            when {
                // The pin must be exactly 4 characters long.
                pinCode.length < 4 || pinCode.length > 4 -> errors.add(InvalidInputError)
            }

            // This check runs independently of the length check, so "11112" gets InvalidInputError
            // twice, while "1112" gets it once for three repeated digits.
            if (pinCode.matches(".*([0-9])\\1{2}.*".toRegex()))
                errors.add(InvalidInputError)

        }
        state.copy(errors = errors)
    }

    // Reads the value just written by update, so the errors checked here are the ones computed
    // above.
    stateFlow.value.let {
        if (it.errors.isEmpty()) viewModelScope.launch { performReset(it) }
    }

}
