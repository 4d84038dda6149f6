/*
 * Wraps a function reference as a String callback that writes the string into a view model's state
 * flow, with the target chosen by variant. Variant 0 sets selectedAlert on an
 * EmergencyAlertViewModel. Any other value sets optionalField on the user held by a
 * CreateUserViewModel. Receivers of the wrong type throw ClassCastException.
 */
package app.emergency.ui

import admin.detail.CreateUserViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

final class StringReferenceFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {

    override fun invoke(p1: String) {
        val s: String = p1
        when (this.variant) {
            0 -> {
                val viewModel = this.receiver as EmergencyAlertViewModel
                // Retries until the selection is stored without a concurrent change in between
                do {
                    val state = viewModel.state
                    // The value is read inside the loop, so each retry copies from the latest
                    // state. A concurrent change to other fields is kept rather than overwritten.
                    val currentState = state.value
                } while (!state.compareAndSet(currentState, currentState.copy(selectedAlert = s)))
            }
            else -> {
                val viewModel = this.receiver as CreateUserViewModel
                // An empty input is stored as null
                do {
                    val stateFlow = viewModel.viewState
                    val currentState = stateFlow.value
                    // For example, "" stores null, while " " has length 1 and is stored as a
                    // single space.
                    val updatedUser = currentState.user.copy(optionalField = if (s.length == 0) null else s)
                } while (!stateFlow.compareAndSet(currentState, currentState.copy(user = updatedUser)))
            }
        }
    }
}
