/*
 * A function that ignores its argument and always returns null.
 */
package app.taskdetail

object NullResultFunction2 : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return null
    }
}
