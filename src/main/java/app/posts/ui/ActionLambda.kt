/*
 * Chooses by kind: kind 1 hands the node to G1.y_2.f with the payload string and to G1.y_2.d with
 * the items callback, then returns Unit; every other kind indexes items, checks the payload's type
 * and returns null.
 */
package app.posts.ui

import G0.G1_2
import java.io.Serializable
import lists.NullContentType

class ActionLambda(
    val kind: Int,
    val payload: Serializable?,
    val items: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // An index outside items throws IndexOutOfBoundsException before null is returned.
                val i = (p1 as Number).toInt()
                (items as List<*>)[i]
                payload as NullResultFunction
                return null
            }
            1 -> {
                val node = p1 as G1.B_2
                G1.y_2.f(node, payload as String)
                G1.y_2.d(node, G1_2(items as () -> Unit, 0))
                return Unit
            }
            else -> {
                val i = (p1 as Number).toInt()
                (items as List<*>)[i]
                payload as NullContentType
                return null
            }
        }
    }
}
