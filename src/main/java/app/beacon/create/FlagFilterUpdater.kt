package app.beacon.create

import kotlin.jvm.internal.FunctionReferenceImpl

class FlagFilterUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Any> {

    /**
     * The boolean is stored as given, with no null mapping, so false is a real value here and not
     * a cleared one.
     */
    override fun invoke(value: Boolean): Any {
        val state = (this.receiver as CreateTagViewModel).state
        // Retry until the new state is stored without a concurrent change in between
        do {
            val current = state.value
        } while (!state.g(current, current.copy(form = current.form.copy(flag = value))))
        return Unit
    }
}
