/*
 * Wraps a function reference as a no-argument action whose behavior depends on variant. Variant 0
 * launches an EmergencyAlertJob in the receiver view model's viewModelScope without waiting for
 * it. Any other value calls dispatch() on the target of the receiver, which it treats as an
 * ActionDispatcher.
 */
package app.emergency.ui

import androidx.lifecycle.viewModelScope
import app.actions.ActionDispatcher
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

final class ReferenceAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        when (this.variant) {
            0 -> {
                val viewModelPrimary = this.receiver as EmergencyAlertViewModel
                viewModelPrimary.viewModelScope.launch(block = EmergencyAlertJob(viewModelPrimary, null))
            }
            else -> {
                (this.receiver as ActionDispatcher).target.dispatch()
            }
        }
    }
}
