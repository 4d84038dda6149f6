package app.ui.sync

import androidx.paging.F_2
import androidx.paging.G_2
import androidx.paging.L_2
import androidx.paging.m_2
import java.io.Serializable
import kotlin.NoWhenBranchMatchedException

/**
 * One-argument function with two kinds.
 *
 * Kind 0: looks up the item at the given index and returns what [NoOpLambda] gives for it.
 * Other kinds: derives new load states for the load type held in [payload].
 */
class LoadStateTransform(
    private val kind: Int, // 0 = item lookup, otherwise load state update
    private val payload: Serializable,
    private val source: Any? // the item list for kind 0, otherwise the L_2 that is updated
) : (Any?) -> Any? {

    override fun invoke(loadState: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 needs a Number index. An index outside the list throws
                // IndexOutOfBoundsException.
                val index = (loadState as Number).toInt()
                val items = source as List<*>
                val item = items[index]
                (payload as NoOpLambda).invoke(item)
            }
            else -> {
                // A null argument is accepted: the states fall back to F_2.d and mediatorStates
                // stays null.
                val ls = loadState as m_2?
                val loadStates = ls?.d ?: F_2.d
                val mediatorStates = ls?.e
                val loadType = payload as G_2
                // Only the first three ordinals are mapped. Any other ordinal throws
                // NoWhenBranchMatchedException.
                val newStates = when (loadType.ordinal) {
                    0 -> F_2.a(loadStates, 6)
                    1 -> F_2.a(loadStates, 5)
                    2 -> F_2.a(loadStates, 3)
                    else -> throw NoWhenBranchMatchedException()
                }
                L_2.a(source as L_2, ls, newStates, mediatorStates)
            }
        }
    }
}
