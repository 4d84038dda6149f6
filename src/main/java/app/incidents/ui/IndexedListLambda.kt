/*
 * One-argument function that treats its argument as an index into items and passes that element to
 * mapper. The mapper is cast to NullLambda for kind 0 and to NullContentLambda otherwise, and the
 * result is always null.
 */
package app.incidents.ui

import creation.NullContentLambda
import kotlin.jvm.internal.Lambda

class IndexedListLambda(
    val mapper: Lambda<*>,
    val items: List<*>,
    val kind: Int,
) : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? {
        when (this.kind) {
            0 -> {
                // An argument that is not a Number fails the cast, and an index outside items
                // throws from List.get.
                val index = (value as Number).toInt()
                (this.mapper as NullLambda).invoke(this.items[index])
                return null
            }

            else -> {
                val index = (value as Number).toInt()
                (this.mapper as NullContentLambda).invoke(this.items[index])
                return null
            }
        }
    }
}
