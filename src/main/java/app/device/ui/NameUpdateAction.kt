/*
 * A (String) -> Unit function reference bound to a DevicesViewModel; invoking it writes the given
 * string into the model's nameState and discards whatever value was there.
 */
package app.device.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class NameUpdateAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), (String) -> Unit {
    override fun invoke(p0: String) {
        // The cast throws if the bound receiver is not a DevicesViewModel.
        val viewModel = this.receiver as DevicesViewModel
        // Replace the current value atomically, retrying on concurrent change.
        do {
            val nameState = viewModel.nameState
            val current = nameState.value
        } while (!nameState.g(current, p0))
    }
}
