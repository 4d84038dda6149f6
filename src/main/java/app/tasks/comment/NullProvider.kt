/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.tasks.comment

object NullProvider : kotlin.Function1<Any?, Nothing?> {
    override fun invoke(p0: Any?): Nothing? = null
}
