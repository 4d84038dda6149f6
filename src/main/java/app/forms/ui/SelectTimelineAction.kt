package app.forms.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

class SelectTimelineAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * update retries atomically and clears the other flags; boundReceiver must be a
     * TorlaViaViewModel or the cast throws.
     */
    override fun invoke() {
        (boundReceiver as TorlaViaViewModel).viewState.update {
            it.copy(timelineSelected = true, progressSelected = false, mediaSelected = false)
        }
    }
}
