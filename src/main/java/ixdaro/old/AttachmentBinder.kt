package ixdaro.old

import app.incidents.ui.IndexedListLambda
import java.util.ArrayList
import v0.F_2
import w1.e0_2

/**
 * For kind 0, items is an IxdaRoState and content a one-argument callback. For any other
 * kind, items is a list of e0_2 and content another e0_2.
 */
class AttachmentBinder(
    private val kind: Int,
    private val items: Any,
    private val content: Any
) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (p1 as F_2).run {
                val state = items as IxdaRoState
                val additionalItems = state.suggestions
                f(
                    additionalItems.size,
                    null,
                    IndexedListLambda(INDEXED_LIST_LAMBDA, additionalItems, 1),
                    V0.b_2(
                        -632812321, true, TaskDetailViewModel(
                            additionalItems,
                            content as (Any?) -> Unit
                        )
                    )
                )
            }
            else -> (p1 as e0_2.a_2).run {
                // The list must hold at least two elements, or indexing throws.
                val list = items as ArrayList<e0_2>
                e0_2.a_2.e(this, list[0], 0, 0)
                d(list[1], 0, list[0].b, 0.0f)
                // Content is placed at list[0].b minus half its own b: 40 and 20 give 30, centring
                // it on that edge.
                d(content as e0_2, 0, list[0].b - content.b / 2, 0.0f)
            }
        }
    }
}
