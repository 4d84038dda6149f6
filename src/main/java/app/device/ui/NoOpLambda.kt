/*
 * Shared function that ignores its argument and returns null; LazyListContent passes it to q0_2.
 */
package app.device.ui

object NoOpLambda : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return null
    }
}
