package app.beacon.create

import admin.detail.CreateUserViewModel
import kotlinx.coroutines.flow.update

class FieldUpdateHandler(private val receiver: Any, private val kind: Int) : (Any) -> Unit {
    // kind 0 updates a text field of the beacon being edited, any other kind toggles a flag of the user being created
    override fun invoke(p1: Any) {
        // Both casts are unchecked. Kind 0 needs a BeaconEditViewModel and a String, and other
        // kinds need a CreateUserViewModel and a Boolean. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = receiver as BeaconEditViewModel
                val value = p1 as String
                // Empty text sets the description to null.
                viewModel.uiState.update { current ->
                    current.copy(createdBeacon = current.createdBeacon.copy(description = value.takeIf { v -> v.isNotEmpty() }))
                }
            }
            else -> {
                val viewModel = receiver as CreateUserViewModel
                val enabled = p1 as Boolean
                viewModel.uiState.update { current ->
                    current.copy(user = current.user.copy(enabled = enabled))
                }
            }
        }
    }
}
