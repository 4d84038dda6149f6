/*
 * Forwards a value to a callback, cast to Long for kind 0 or to String for any other kind.
 */
package editgroup

internal class ForwardingCallback(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 0) {
            callback(value as Long)
        } else {
            callback(value as String)
        }
    }
}
