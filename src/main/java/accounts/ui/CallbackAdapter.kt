package accounts.ui

/** Forwards a Boolean (kind 0) or a String (any other kind) to the wrapped callback. */
class CallbackAdapter(
    val kind: Int,
    val callback: Function1<*, Unit>
) : Function1<Any?, Unit> {
    /**
     * kind must match the callback's parameter type and the value passed, or invoke throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) = when (kind) {
        0 -> (callback as (Boolean) -> Unit)(value as Boolean)
        else -> (callback as (String) -> Unit)(value as String)
    }
}
