/*
 * A shared function object that ignores its argument and always returns null.
 */
package app.groups2

object NullLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
