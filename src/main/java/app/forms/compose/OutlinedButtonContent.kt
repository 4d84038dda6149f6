/*
 * Draws the inside of a widget item's outlined button as one layout node: an icon tinted with
 * accentColor, followed by the text held in label. The text uses the same accentColor and a style
 * taken from T6_2.b. WidgetItem in WidgetList builds a new instance for each pass, wraps it with
 * V0.c_2.c and hands it to G0.j0_2.b.
 */
package app.forms.compose

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.a2_2

import androidx.compose.runtime.p1_2
import androidx.compose.runtime.t1_2

import composeutil.updateNodeHash
import theme.accentColor
import G0.j
import androidx.compose.ui.a_2
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.G
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.getValue

// Content of a widget item's outlined button: an icon followed by the label.
class OutlinedButtonContent(
    val label: p1_2<String>
) : db.q_2 {
    override fun invoke(
        scopeArg: Any?, composerArg: Any?, changedArg: Any?
    ): Any? {
        val it = composerArg as androidx.compose.runtime.i_2
        val int = (changedArg as Number).toInt()
        // Drawing is skipped only when the changed int has bit 16 set and bit 1 clear, and h()
        // returns true. For example, changed 16 masks to 16 and may skip, while 17 masks to 17 and
        // always draws.
        if ((int and 17) == 16 && it.h()) {
            it.D()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            val rowModifier = androidx.compose.foundation.layout.v0_2.b(
                androidx.compose.foundation.layout.v0_2.r(modifier, null, 3), 1.0f
            )
            val alignment = a1.d_2.a_2.k
            val measurePolicy = androidx.compose.foundation.layout.q0_2.a(
                androidx.compose.foundation.layout.b_2.e, alignment, it, 54
            )
            val hash = it.G()
            val locals = it.l()
            val materialized = androidx.compose.ui.c_2.c(it, rowModifier)
            val constructor = y1.e_2.a_2.b_4
            // When i() is null, G0.m0_2.e() runs and then a NullPointerException is thrown, so
            // none of the node setup below happens.
            if (it.i() == null) {
                G0.m0_2.e()
                throw NullPointerException()
            }
            it.C()
            // The result of e() chooses r(constructor) over n(), and the same check later forces
            // the hash write.
            if (it.e()) {
                it.r(constructor)
            } else {
                it.n()
            }
            t1_2.a(it, y1.e_2.a_2.f, measurePolicy)
            t1_2.a(it, y1.e_2.a_2.e_4, locals)
            val setHash = y1.e_2.a_2.g
            // updateNodeHash runs when e() is true or when w() no longer matches the hash read
            // before the node was started.
            if (it.e() || it.w() != hash) {
                updateNodeHash(hash, it, hash, setHash)
            }
            t1_2.a(it, y1.e_2.a_2.d_4, materialized)
            val iconModifier = androidx.compose.foundation.layout.v0_2.l(modifier, 24f)
            val icon = E1.c_2.a(2131231121, 0, it)
            val localColors = G0.w0_2.a_5
            a2_2.a(icon, null, iconModifier, accentColor(it.j(localColors) as G0.v0_2), it, 432, 0)
            // The holder is read on every invoke, so a new value in label reaches the text without
            // a new OutlinedButtonContent.
            val text = label.getValue()
            val style = (it.j(T6_2.b) as S6_2).j
            val color = accentColor(it.j(localColors) as G0.v0_2)
            val weight = N1.o_2.e
            J6_2.b(
                text, androidx.compose.foundation.layout.j0_2.j(modifier, 4f, 0.0f, 0.0f, 0.0f, 14), color, 0L, weight, null, 0L,
                null, 0L, 0, false, 0, 0, null, style, it, 196656, 0, 65496
            )
            it.q()
        }
        // Both the skip path and the drawing path return Qa.x_2.a.
        return Qa.x_2.a
    }

}
