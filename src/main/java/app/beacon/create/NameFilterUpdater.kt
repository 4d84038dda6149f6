package app.beacon.create

import kotlin.jvm.internal.FunctionReferenceImpl

class NameFilterUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any> {

    /**
     * Empty input becomes null. When edited is null, the safe copy is skipped and edited stays
     * null, so nothing changes.
     */
    override fun invoke(value: String): Any {
        val state = (this.receiver as EditTagViewModel).state
        // Retry until the new state is stored without a concurrent change in between
        do {
            val current = state.value
        } while (!state.g(current, current.copy(edited = current.edited?.copy(nameFilter = if (value.isEmpty()) null else value))))
        return Unit
    }
}
