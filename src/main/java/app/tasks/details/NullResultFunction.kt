/*
 * Returns null for every argument, including null.
 */
package app.tasks.details

object NullResultFunction : Function1<Any?, Any?> {

    override fun invoke(context: Any?): Any? {
        return null
    }
}
