/*
 * A single shared function that ignores its argument and returns null.
 */
package app.devicestate.ui

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
