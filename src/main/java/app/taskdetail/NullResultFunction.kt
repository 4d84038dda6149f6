/*
 * A shared function that ignores its argument and always returns null.
 */
package app.taskdetail

internal object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
