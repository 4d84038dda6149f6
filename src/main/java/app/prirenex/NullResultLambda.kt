/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.prirenex

internal object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
