/*
 * Wraps a no-argument action as a one-argument callback that ignores the argument's value.
 */
package app.incidents.close

internal class ActionForwarder(
    private val kind: Int,
    private val action: () -> Unit,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                action()
            }
            else -> {
                // Any kind other than 0 needs a Boolean argument; any other argument throws
                // ClassCastException before the action runs.
                p1 as Boolean
                action()
            }
        }
    }
}
