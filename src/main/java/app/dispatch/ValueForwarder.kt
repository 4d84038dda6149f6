/*
 * Passes its single argument to action after a cast: kind 0 expects a String and any other kind a
 * Boolean, so an argument of another type fails the cast before action runs.
 */
package app.dispatch

internal class ValueForwarder(
    private val kind: Int,
    private val action: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as String
                action(value)
            }
            else -> {
                val value = p1 as Boolean
                action(value)
            }
        }
    }
}
