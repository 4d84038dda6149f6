/*
 * Maps any input, including null, to null.
 */
package app.lornetix.ui

internal class NullResultLambda : (Any?) -> Any? {
    companion object {
        val instance = NullResultLambda()
    }

    override fun invoke(item: Any?): Any? {
        return null
    }
}
