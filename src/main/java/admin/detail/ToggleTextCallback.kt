/*
 * Adapts a callback of unknown parameter type to Function1<Any?, Unit> by casting the argument per
 * variant. ScreenContent passes variant 0 for the active-state toggle, where a non-Boolean
 * argument throws ClassCastException.
 */
package admin.detail

// variant 0 forwards a boolean, any other variant forwards a text
internal class ToggleTextCallback(val variant: Int, val callback: Function1<*, *>) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val enabled = p1 as Boolean
                (callback as Function1<Any?, Unit>).invoke(enabled)
            }
            else -> {
                val text = p1 as String
                (callback as Function1<Any?, Unit>).invoke(text)
            }
        }
    }
}
