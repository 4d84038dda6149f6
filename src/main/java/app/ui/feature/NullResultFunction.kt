/*
 * Single shared function that ignores its argument and always returns null.
 */
package app.ui.feature

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
