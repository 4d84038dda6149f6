/*
 * Sets the status of a CreateTagViewModel's form from a Boolean, repeating the copy while state.g
 * returns false.
 */
package app.beacon.create

import kotlin.jvm.internal.FunctionReferenceImpl
import net.cylerel.app.core.enums.ActivityStatus

class StatusFilterUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Any> {

    override fun invoke(value: Boolean): Any {
        val state = (this.receiver as CreateTagViewModel).state
        // Retry until the new state is stored without a concurrent change in between
        do {
            // true maps to ACTIVE and false to INACTIVE; unlike the text updaters there is no null
            // case, because form is copied directly without a safe call.
            val current = state.value
        } while (!state.g(
                current,
                current.copy(form = current.form.copy(status = if (value) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE))
            )
        )
        return Unit
    }
}
