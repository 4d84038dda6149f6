/*
 * Sets the created beacon's name in BeaconEditViewModel's state, storing null when the typed text
 * is empty.
 */
package app.beacon.create

import kotlinx.coroutines.flow.update

class NameInputHandler(private val viewModel: BeaconEditViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.uiState.update { current ->
            current.copy(createdBeacon = current.createdBeacon.copy(name = it.takeIf { v -> v.isNotEmpty() }))
        }
    }
}
