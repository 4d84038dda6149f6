/*
 * Forwards input to a delegate, trimming text for kind 0 and passing Booleans through for every
 * other kind.
 */
package app.incidents.close

internal class TruncatingInputHandler(
    private val kind: Int,
    private val delegate: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // Input is capped at 1024 characters.
                var typed = p1 as String
                if (typed.length > 1024) {
                    // E.g. a 1500-character paste reaches the delegate as its first 1024
                    // characters, while exactly 1024 passes unchanged.
                    typed = typed.take(1024)
                }
                delegate(typed)
            }
            else -> {
                // A non-Boolean argument throws ClassCastException before the delegate is called.
                val done = p1 as Boolean
                delegate(done)
            }
        }
    }
}
