/*
 * Callback objects that write one input value into a view model's state flow through an atomic
 * update, copying only the field that changed.
 */
package app.devicestate.ui

import kotlinx.coroutines.flow.update

class StateUpdateFunction(private val receiver: ForceResetFailure) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.state.update { it.copy(query = p0) }
    }
}

class NumberUpdateFunction(private val receiver: NumberInputViewModel) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.state.update { current ->
            current.copy(
                data = current.data.copy(numberValue = if (p0.isEmpty()) null else p0.toIntOrNull())
            )
        }
    }
}

class ToggleUpdateFunction(private val receiver: ToggleViewModel) : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        receiver.state.update { current ->
            current.copy(data = current.data.copy(checked = p0))
        }
    }
}
