/*
 * Runs one of three single-argument callbacks chosen by kind, and target holds the captured value
 * that each branch casts before using it.
 */
package app.di

import navigation.Navigator
import net.cylerel.app.admin.containerselector.AccountSelectionDestination
import androidx.compose.runtime.getValue

class CallbackAdapter(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val semantics = p1 as G1.B_2
                val queryState: androidx.compose.runtime.p1_2 = target as androidx.compose.runtime.j0_2
                // The semantics call runs only when tc.q_2.M returns false for the current query
                // text.
                if (!tc.q_2.M(queryState.getValue() as CharSequence)) {
                    val it = queryState.getValue() as String
                    semantics.b(G1.t_2.J, it)
                }
                return Unit
            }
            1 -> {
                val it = p1 as Boolean
                (target as (Any?) -> Any?)(it)
                return Unit
            }
            else -> {
                val it = p1 as List<Long>
                (target as Navigator).navigate(AccountSelectionDestination(it, false, true, true))
                return Unit
            }
        }
    }
}
