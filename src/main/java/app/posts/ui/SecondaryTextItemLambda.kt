/*
 * Lazy-item content that renders a string resource through J6_2.b, using the style and colour read
 * through composer.j, or calls composer.D() when the flags and composer.h() allow. It differs from
 * PrimaryTextItemLambda only in the string id.
 */
package app.posts.ui

import B0.w0_2
import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.v0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.d_2
import theme.textColor
import G0.i
import androidx.compose.ui.a_2
import androidx.compose.runtime.D
import androidx.compose.runtime.h
import androidx.compose.runtime.j

object SecondaryTextItemLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val item = p1 as v0.e_2
        val composer = p2 as i_2
        val flags = (p3 as Number).toInt()

        // Example: flags 0x10 mask to 16, so the result depends on composer.h(). Flags 0x00, 0x01
        // and 0x11 always render.
        if (flags and 0x11 != 16 || !composer.h()) {
            val label = w0_2.k(2131952202, composer)

            val style = (composer.j(T6_2.b) as S6_2).i
            val color = textColor(composer.j(G0.w0_2.a_5) as v0_2)
            // The modifier from v0_2.b with 1f goes to j0_2.i with 16, 8, 16 and 8, the same
            // values PrimaryTextItemLambda uses, so keep the two in step.
            val paddings = j0_2.i(
                androidx.compose.foundation.layout.v0_2.b(d_2.a_2.a, 1f),
                16f,
                8f,
                16f,
                8f,
            )
            J6_2.b(
                label,
                paddings,
                color,
                0,
                null,
                null,
                0,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                0,
                0,
                65528
            )
        } else {
            composer.D()
        }

        return Unit
    }
}
