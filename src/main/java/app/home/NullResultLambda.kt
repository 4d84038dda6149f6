/*
 * Ignores its argument and always returns null, whatever is passed.
 */
package app.home

public object NullResultLambda : Function1<Any?, Nothing?> {
    override fun invoke(
        item: Any?,
    ): Nothing? {
        return null
    }
}
