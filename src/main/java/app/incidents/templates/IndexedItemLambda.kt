/*
 * Holds two opaque objects and a kind flag, and dispatches on the flag. Kind 0 maps a list index
 * to an item and then to a value, and any other kind treats its argument as a disposable-effect
 * scope.
 */
package app.incidents.templates

import androidx.compose.runtime.DisposableEffectScope
import n0.m0_2
import n0.r0_2
import n0.j

class IndexedItemLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // An index out of range throws here; for kind 0 the result is whatever the item
                // function returns, which from ItemKeyLambda is null.
                val localItem = (second as List<*>)[p1 as Int]
                return (first as ItemKeyLambda).invoke(localItem)
            }

            else -> {
                p1 as DisposableEffectScope
                val owner = first as m0_2
                val child = second as m0_2
                owner.j.add(child)
                return r0_2(owner, child)



            }

        }
    }
}
