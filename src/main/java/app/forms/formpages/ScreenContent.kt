/*
 * Draws the body of the form pages screen inside the given padding, using one of three branches.
 * It shows a skeleton while loading, a centered no-data message when the list is empty, and
 * otherwise a lazy list filled by LazyContentBuilder(2, state, onAction). Loading is tested first,
 * so it wins when both flags are true. Each branch opens its own p1.L group with a distinct key
 * and closes it with p1.F. The builder is stored with p1.p and reused from p1.w until state or
 * onAction reports a change.
 */
package app.forms.formpages

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.m0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t1_2
import app.containerselector.ui.ComposeHelpers
import app.ui.compose.FormSkeletonContent
import net.cylerel.app.R
import ui.lazy.LazyContentBuilder
import G0.f
import G0.i
import androidx.compose.runtime.a_2
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class ScreenContent(
    private val loading: Boolean,
    private val empty: Boolean,
    private val state: FormPagesViewState,
    private val onAction: (FormPagesViewState, Long) -> Unit
) : Function3<l0_2, i_2, Int, Unit> {
    override fun invoke(
        p1: l0_2,
        p2: i_2,
        p3: Int
    ) {
        val contentPadding = p1
        val p1 = p2
        var changed = p3
        // The padding's check is folded into changed only while those bits are still 0, so changed
        // 0 with a true K gives 4.
        if ((changed and 6) == 0) {
            changed = changed or if (p1.K(contentPadding)) 4 else 2
        }
        // When the masked bits equal 18 and p1.h() returns true, p1.D() runs and none of the three
        // branches does.
        if ((changed and 19) == 18 && p1.h()) {
            p1.D()
        } else {
            if (loading) {
                p1.L(400723964)
                FormSkeletonContent(
                    j0_2.e(v0_2.c, contentPadding),
                    0.0f,
                    0L,
                    p1,
                    0,
                    6
                )
                p1.F()
            } else if (empty) {
                p1.L(400917900)
                // The empty branch builds its layout step by step. It creates a measure policy
                // from b_2.e with centered alignment, creates the node, and then makes three
                // t1_2.a calls that set the measure policy, the local map and the materialized
                // modifier, in that order.
                val modifier = j0_2.e(v0_2.c, contentPadding)
                val center = a1.d_2.a_2.n
                val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                    androidx.compose.foundation.layout.b_2.e, center, p1, 54
                )
                val keyHash = p1.G()
                val localMap = p1.l()
                val materialized = androidx.compose.ui.c_2.c(p1, modifier)
                val factory2 = y1.e_2.a_2.b_4
                // A null from p1.i() calls m0_2.e() and then throws NullPointerException, so the
                // rest of the branch does not run.
                if (p1.i() == null) {
                    m0_2.e()
                    throw NullPointerException()
                }
                p1.C()
                // p1.r receives the factory when p1.e() is true; otherwise p1.n() is called.
                if (p1.e()) {
                    p1.r(factory2)
                } else {
                    p1.n()
                }
                t1_2.a(p1, y1.e_2.a_2.f, measurePolicy)
                t1_2.a(p1, y1.e_2.a_2.e_4, localMap)
                val setKeyHash = y1.e_2.a_2.g
                // The composite key hash is written only when p1.e() is true or the stored value
                // differs from keyHash.
                if (p1.e() || p1.w() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(
                        keyHash,
                        p1,
                        keyHash,
                        setKeyHash
                    )
                }
                t1_2.a(p1, y1.e_2.a_2.d_4, materialized)
                val text = B0.w0_2.k(R.string.form_pages_no_data, p1)
                val style = (p1.j(T6_2.b) as S6_2).i
                J6_2.b(
                    text, null, (p1.j(G0.w0_2.a_5) as G0.v0_2).f(),
                    0L, null, null, 0L, U1.h_2(3), 0L, 0, false, 0, 0, null, style,
                    p1, 0, 0, 65018
                )
                // p1.q() pairs with the earlier p1.C(), and p1.F() pairs with p1.L(400917900).
                p1.q()
                p1.F()
            } else {
                p1.L(401543015)
                val padding = j0_2.e(v0_2.c, contentPadding)
                p1.L(-1511062858)
                // Both checks always run because or does not short-circuit, and a change in either
                // one creates a new builder.
                val cmp = p1.y(state) or p1.K(onAction)
                val value = p1.w()
                val mods = if (cmp || value == i_2.a_2.a) {
                    val value2 = LazyContentBuilder(2, state, onAction)
                    p1.p(value2)
                    value2
                } else {
                    value
                }
                p1.F()
                v0.d_2.a(
                    padding, null, null, false, null, null, null, false, null,
                    mods as Function1<Any?, Unit>,
                    p1, 0, 510
                )
                p1.F()
            }
        }
        return
    }
}
