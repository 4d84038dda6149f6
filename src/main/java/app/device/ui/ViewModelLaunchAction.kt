/*
 * A () -> Unit function reference bound to a DevicesViewModel. Invoking it passes a
 * LoadTimelineContinuation for that model to K7.e_2.e, together with the value P_2.a derives from
 * the same model.
 */
package app.device.ui

import androidx.lifecycle.P_2

import kotlin.jvm.internal.FunctionReferenceImpl

class ViewModelLaunchAction(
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
), () -> Unit {
    override fun invoke() {
        // The cast throws if the bound receiver is not a DevicesViewModel.
        val viewModel = this.receiver as DevicesViewModel
        K7.e_2.e(P_2.a(viewModel), null, null, LoadTimelineContinuation(null, viewModel), 3)
    }
}
