/*
 * Writes an email filter string into an EditTagViewModel's edited state, repeating the copy while
 * state.g returns false.
 */
package app.beacon.create

import kotlin.jvm.internal.FunctionReferenceImpl

class EmailFilterUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any> {

    override fun invoke(value: String): Any {
        val state = (this.receiver as EditTagViewModel).state
        // Retry until the new state is stored without a concurrent change in between
        do {
            // An empty string clears the filter, so "" stores null and "a@b" stores "a@b"; a null
            // edited stays null.
            val current = state.value
        } while (!state.g(current, current.copy(edited = current.edited?.copy(emailFilter = if (value.isEmpty()) null else value))))
        return Unit
    }
}
