/*
 * This no-argument function reference switches the bound view model's tab state to progress.
 */
package app.forms.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

class SelectProgressAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Makes progress the only selected tab; a non-TorlaViaViewModel receiver throws
     * ClassCastException.
     */
    override fun invoke() {
        (boundReceiver as TorlaViaViewModel).viewState.update {
            // Only the three tab flags change here. The progress list itself is neither reloaded
            // nor cleared.
            it.copy(timelineSelected = false, progressSelected = true, mediaSelected = false)
        }
    }
}
