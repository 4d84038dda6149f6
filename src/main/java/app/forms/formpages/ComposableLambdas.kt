/*
 * Holds two prebuilt lambdas, each made by b_2 from an integer key, false and a function object.
 * IconContent draws R.drawable.ic_forms_24 through a2_2.a, using a color read from p1.j(w0_2.a_5).
 * ItemContent shows EmptyState. Both bodies first test their integer argument, and when that test
 * and h() both pass they call D() instead of drawing.
 */
package app.forms.formpages

import E1.c_2
import G0.a2_2
import G0.v0_2
import G0.w0_2
import V0.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.i_2
import net.cylerel.app.R
import v0.e_2
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.h
import androidx.compose.runtime.j

object ComposableLambdas {
    @JvmField
    val iconLambda = b_2(-80412675, false, IconContent)

    @JvmField
    val itemLambda = b_2(1790238259, false, ItemContent)

    object IconContent : Function2<i_2, Int, Unit> {
        override fun invoke(p1: i_2, p2: Int) {
            if ((p2 and 3) == 2 && p1.h()) {
                p1.D()
            } else {
                a2_2.a(
                    c_2.a(R.drawable.ic_forms_24, 0, p1),
                    null,
                    null,
                    (p1.j(w0_2.a_5) as v0_2).g(),
                    p1,
                    48,
                    4
                )
            }
        }
    }

    object ItemContent : Function3<e_2, i_2, Int, Unit> {
        override fun invoke(p1: e_2, p2: i_2, p3: Int) {
            if ((p3 and 0x11) == 16 && p2.h()) {
                p2.D()
            } else {
                // EmptyState is wrapped in a composable lambda and invoked through the cast, with
                // p2 and 0 as its arguments.
                val content: @Composable () -> Unit = { EmptyState() }
                @Suppress("UNCHECKED_CAST")
                (content as (i_2, Int) -> Unit).invoke(p2, 0)
            }
        }
    }
}
