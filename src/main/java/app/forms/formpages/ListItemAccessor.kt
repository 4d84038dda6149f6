/*
 * Per-index lookup that reads list[index], then casts itemLambda to the type chosen by kind (0 for
 * NullLambda, 1 for NullReturnLambda, any other value for NullKeyLambda), and returns null.
 */
package app.forms.formpages

import app.feed.NullKeyLambda
import app.posts.createpost.NullReturnLambda
import kotlin.jvm.internal.Lambda

internal class ListItemAccessor(
    private val itemLambda: Lambda<*>,
    private val list: List<*>,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The wrapped lambdas always yield null for the looked-up item
        when (kind) {
            0 -> {
                // An index outside the list throws IndexOutOfBoundsException, and a lambda of a
                // different type throws ClassCastException.
                list[index]
                (itemLambda as NullLambda).javaClass
            }
            1 -> {
                list[index]
                (itemLambda as NullReturnLambda).javaClass
            }
            else -> {
                list[index]
                (itemLambda as NullKeyLambda).javaClass
            }
        }
        return null
    }
}
