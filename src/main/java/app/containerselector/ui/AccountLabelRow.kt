/*
 * Draws an account row that cannot be toggled: the account name fills the width left over,
 * followed by a checkbox whose tick comes from the checked constructor value, not from
 * item.selected. The row node is created or reused first, then given its measure policy,
 * composition locals and modifier, and only then filled with the text and the checkbox.
 * item.selected decides every colour. When it is set, highlightColor is used for the text and for
 * both checkbox colours. When it is not, the values f() and g() are read from the object returned
 * by composer.j(w0_2.a_5).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.containerselector.ui

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.m0_2
import G0.u0_2
import G0.w0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t1_2
import theme.highlightColor
import G0.f
import G0.g
import G0.i
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.L
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.ui.a_2

class AccountLabelRow(
    private val item: AccountItem,
    private val checked: Boolean
) : (i_2, Int) -> Unit {

    override fun invoke(composer: i_2, changed: Int) {
        // Skips the whole row when changed and 3 equals 2 and composer.h() is true. For example,
        // changed = 2 hits this path, while changed = 0 or 1 always recomposes.
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
            return
        }

        val verticalAlignment = a1.d_2.a_2.k
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        val modifier = j0_2.f(v0_2.r(v0_2.b(modifierCompanion, 1.0f), null, 3), 12f)
        val measurePolicy = q0_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer, 48)
        val keyHash = composer.G()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.c_2.c(composer, modifier)
        val constructor = y1.e_2.a_2.b_4
        // Composition stops with NullPointerException, after m0_2.e() runs, when composer.i()
        // yields null, so nothing below runs without it.
        if (composer.i() == null) {
            m0_2.e()
            throw NullPointerException()
        }
        composer.C()
        if (composer.e()) {
            composer.r(constructor)
        } else {
            composer.n()
        }
        // Apply measure policy, composition locals and modifier to the row node
        t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
        t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
        val setKeyHash = y1.e_2.a_2.g
        // The key hash is rewritten only when composer.e() is true or the stored value from
        // composer.w() differs from keyHash. This avoids redundant writes on an unchanged node.
        if (composer.e() || composer.w() != keyHash) {
            updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        t1_2.a(composer, y1.e_2.a_2.d_4, materialized)

        // A null name is shown as empty text rather than failing.
        val name = item.account.name.orEmpty()
        val style = (composer.j(T6_2.b) as S6_2).i
        val textColor: Long
        if (item.selected) {
            composer.L(128219538)
            textColor = highlightColor(composer.j(w0_2.a_5) as G0.v0_2)
            composer.F()
        } else {
            composer.L(128298774)
            textColor = (composer.j(w0_2.a_5) as G0.v0_2).f()
            composer.F()
        }
        if (!(1.0f > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill set makes the name take all remaining horizontal space, which keeps
        // the checkbox pushed to the row's end.
        J6_2.b(
            name, LayoutWeightElement(1.0f, true), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, 65528
        )

        val checkboxModifier = j0_2.h(modifierCompanion, 0f, 0.0f, 2)
        val checkedColor: Long
        if (item.selected) {
            composer.L(128728682)
            checkedColor = highlightColor(composer.j(w0_2.a_5) as G0.v0_2)
            composer.F()
        } else {
            composer.L(128815792)
            checkedColor = (composer.j(w0_2.a_5) as G0.v0_2).g()
            composer.F()
        }
        // This is computed exactly like checkedColor, so the checked and unchecked box share one
        // colour in both selection states.
        val uncheckedColor: Long
        if (item.selected) {
            composer.L(128959818)
            uncheckedColor = highlightColor(composer.j(w0_2.a_5) as G0.v0_2)
            composer.F()
        } else {
            composer.L(129046928)
            uncheckedColor = (composer.j(w0_2.a_5) as G0.v0_2).g()
            composer.F()
        }
        val colors = m0_2.a(checkedColor, uncheckedColor, composer, 0, 28)
        // Read-only checkbox: no change callback
        u0_2.a(checked, null, checkboxModifier, false, colors, composer, 432)
        // This call must stay paired with composer.C() above, with the text and checkbox emitted
        // between them.
        composer.q()
    }
}
