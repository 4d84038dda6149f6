/*
 * Ignores its argument and returns null for every input.
 */
package app.onsite.summary

object NullViewFactory : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
