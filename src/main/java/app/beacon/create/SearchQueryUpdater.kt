package app.beacon.create

import kotlin.jvm.internal.FunctionReferenceImpl

class SearchQueryUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any> {

    /**
     * An empty query is stored as null, so cleared text and text never typed end up the same in
     * the form.
     */
    override fun invoke(value: String): Any {
        val state = (this.receiver as CreateTagViewModel).state
        // Retry until the new state is stored without a concurrent change in between
        do {
            val current = state.value
        } while (!state.g(current, current.copy(form = current.form.copy(searchQuery = if (value.isEmpty()) null else value))))
        return Unit
    }
}
