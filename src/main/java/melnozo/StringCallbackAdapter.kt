/*
 * Wraps a String callback as a class-typed function that passes its argument through unchanged.
 */
package melnozo

internal class StringCallbackAdapter(
    private val callback: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(p0: String) = callback(p0)
}
