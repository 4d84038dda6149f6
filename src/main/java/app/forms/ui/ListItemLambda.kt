/*
 * Maps any list index to null, after reading the item at that index and checking the owner's type.
 */
package app.forms.ui

import kotlin.jvm.internal.Lambda
import tasklist.NullContentType

internal class ListItemLambda(
    val owner: Lambda<*>,
    val items: List<*>,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        // Kind 0 needs an ArrayList and a NoOpLambda owner, while other kinds need a
        // NullContentType owner; otherwise a ClassCastException is thrown.
        return when (kind) {
            0 -> {
                (items as ArrayList<*>)[i]
                owner as NoOpLambda
                null
            }
            else -> {
                items[i]
                owner as NullContentType
                null
            }
        }
    }
}
