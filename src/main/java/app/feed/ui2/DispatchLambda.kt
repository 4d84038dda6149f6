/*
 * Maps an index argument to an element of items and hands it to target, which is cast to
 * NoOpLambda when kind is 0 and to NullResultLambda for any other kind.
 */
package app.feed.ui2

import app.posts.detail.NullResultLambda

class DispatchLambda(
    val target: Any,
    val items: List<Any?>,
    val kind: Int
): Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?
    ): Any? {
        return when (kind) {
            0 -> {
                // Throws if p1 is not a Number or if the index falls outside items.
                val index = (p1 as Number).toInt()
                val item = items[index]
                (target as NoOpLambda).invoke(item)
            }
            else -> {
                val index = (p1 as Number).toInt()
                val item = items[index]
                (target as NullResultLambda).invoke(item)
            }
        }
    }
}
