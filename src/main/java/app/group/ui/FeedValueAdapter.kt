/*
 * Forwards one argument to callback, cast to Boolean when kind is 0 and to String for any other
 * kind.
 */
package app.group.ui

class FeedValueAdapter(val kind: Int, val callback: (Any?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val newValue = arg as Boolean
                callback(newValue)
            }
            else -> {
                val newValue = arg as String
                callback(newValue)
            }
        }
    }
}
