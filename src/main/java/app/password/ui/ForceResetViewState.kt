/*
 * Holds the password-reset screen's state (which resets are forced, update progress, entered
 * values, input errors and result), with every field defaulted.
 */
package app.password.ui

import inputs.InputError as AbstractWorkerFactory

data class ForceResetViewState @JvmOverloads constructor(
    val forcePasswordReset: Boolean = false,
    val forcePinCodeReset: Boolean = false,
    val isUpdating: Boolean = false,
    val password: String? = null,
    val pinCode: String? = null,
    val errors: List<AbstractWorkerFactory> = emptyList(),
    val result: ForceResetResult = ForceResetPending,
)
