/*
 * Hand-written composable functions that each take a composer and a change mask. Each opens a
 * group keyed by a fixed number and checks every argument through it. It skips the body when the
 * resulting bits show nothing changed and group.h() is true. Otherwise it emits nested nodes in
 * one fixed sequence. Finally, when group.V() returns a scope, it stores there a block holding the
 * same arguments. categoryColorRes maps an index to an integer constant.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.stats.ui

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.k0_2
import G0.v0_2
import G0.w0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.runtime.t1_2
import G0.f
import G0.i
import G0.l
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.ui.a_2
import androidx.compose.ui.renamed.R

fun StatsSection(
    title: String,
    iconRes: Int,
    entries: com.google.common.collect.q_2<MediaViewerEffect>,
    modifier: androidx.compose.ui.Modifier.Companion,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val group = composer.g(2124275907)
    // title, iconRes and entries add 2, 16 and 128 when unchanged and 4, 32 and 256 when changed,
    // and 0xc00 is always added. With all three unchanged and changed 0, 0xc92 masked by 0x493
    // gives 0x492, which is 1170, so the body skips. A changed title gives 0x490 and forces the
    // body.
    var sectionModifier = modifier
    // Skip when none of the inputs changed
    if ((((if (group.K(title)) 4 else 2) or changed or
                (if (group.c(iconRes)) 32 else 16) or
                (if (group.K(entries)) 256 else 128) or 0xc00) and 0x493) == 1170 && group.h()) {
        group.D()
    } else {
        // This branch replaces the caller's modifier, and the block stored at the end gets the
        // replacement. After a skip, the block gets the caller's modifier.
        sectionModifier = androidx.compose.ui.d_2.a_2.a
        // The content lambda is keyed by a fixed number and carries title, iconRes and entries
        // inside an ActivePeriod.
        k0_2.a(
            j0_2.g(sectionModifier, 8f, 4f), A0.g_2.a(8f),
            (group.j(w0_2.a_5) as v0_2).i(), 4f,
            V0.c_2.c(-2045644224, ActivePeriod(title, iconRes, entries), group), group, 1769478, 24
        )
    }
    val scope = group.V()
    if (scope != null) {
        scope.d = StatsSectionBlock(title, iconRes, entries, sectionModifier, changed)
    }
}

fun WeightedRow(
    entries: com.google.common.collect.q_2<MediaViewerEffect>,
    modifier: androidx.compose.ui.d_2,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val group = composer.g(-1977984863)
    // Mask 0x13 must give 18. Unchanged entries supply bit 1, bit 4 can come only from changed,
    // and bit 0 must be clear. With changed 16, 2|16 = 18 and the body skips. With changed 0 the
    // result is 2, so the body always runs.
    if ((((if (group.K(entries)) 4 else 2) or changed) and 0x13) == 18 && group.h()) {
        group.D()
    } else {
        val modifier2 = androidx.compose.foundation.layout.v0_2.b(androidx.compose.foundation.layout.v0_2.d(modifier, 6f), 1.0f)
        val rowPolicy = q0_2.a(androidx.compose.foundation.layout.b_2.a, a1.d_2.a_2.j, group, 0)
        val rowKeyHash = group.P
        val currentRecomposeScope = group.P()
        val modifier22 = androidx.compose.ui.c_2.c(group, modifier2)
        val nodeFactory = y1.e_2.a_2.b_4
        // Every node follows one order. C() opens it, r(factory) runs when group.O is true and n()
        // otherwise, then the policy, scope and modifier are set. The key hash is written only
        // when group.O is true or group.w() differs. The placeholder and item columns repeat this
        // order.
        group.C()
        if (group.O) {
            group.r(nodeFactory)
        } else {
            group.n()
        }
        t1_2.a(group, y1.e_2.a_2.f, rowPolicy)
        t1_2.a(group, y1.e_2.a_2.e_4, currentRecomposeScope)
        if (group.O || group.w() != rowKeyHash) {
            com.google.android.material.internal.h_2.c(rowKeyHash, group, rowKeyHash, y1.e_2.a_2.g)
        }
        t1_2.a(group, y1.e_2.a_2.d_4, modifier22)
        // Every L(key) here is closed by a T(false) and every C() by a T(true). Any new branch
        // must keep these pairs balanced and nested.
        group.L(325034936)
        // Placeholder bar shown when there are no entries
        if (entries.isEmpty()) {
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // With no entries, one column of weight 1 is the row's only weighted child, so it
            // takes the whole row with the fixed background resource.
            val modifier3 = androidx.compose.foundation.layout.v0_2.b.R(LayoutWeightElement(
                1.0f.coerceAtMost(Float.MAX_VALUE),
                true
            ))
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.c, a1.d_2.a_2.n, group, 48)
            val columnKeyHash = group.P
            val currentRecomposeScope2 = group.P()
            val modifier32 = androidx.compose.ui.c_2.c(group, modifier3)
            group.C()
            if (group.O) {
                group.r(nodeFactory)
            } else {
                group.n()
            }
            t1_2.a(group, y1.e_2.a_2.f, columnPolicy)
            t1_2.a(group, y1.e_2.a_2.e_4, currentRecomposeScope2)
            if (group.O || group.w() != columnKeyHash) {
                com.google.android.material.internal.h_2.c(columnKeyHash, group, columnKeyHash, y1.e_2.a_2.g)
            }
            t1_2.a(group, y1.e_2.a_2.d_4, modifier32)
            androidx.compose.foundation.layout.f_2.a(
                androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.v0_2.c, E1.a_2.a(2131099814, group), h1.Z_2.a),
                group, 0
            )
            group.T(true)
        }
        group.T(false)
        group.L(325049619)
        for (item in entries) {
            // Non-positive weights fall back to 1
            var weight = item.weight
            // The negated test also catches NaN, because NaN > 0 is false. So 0, -2 and NaN all
            // become 1, while 3.5 stays 3.5.
            if (!(weight > 0.0f)) {
                weight = 1.0f
            }
            if (!(weight > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // coerceAtMost turns +Infinity into Float.MAX_VALUE. Bars share the row by weight, so
            // weights 1 and 3 get a quarter and three quarters.
            val modifier4 = androidx.compose.foundation.layout.v0_2.b.R(LayoutWeightElement(
                weight.coerceAtMost(Float.MAX_VALUE),
                true
            ))
            val itemPolicy = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.c, a1.d_2.a_2.n, group, 48)
            val itemKeyHash = group.P
            val currentRecomposeScope3 = group.P()
            val modifier42 = androidx.compose.ui.c_2.c(group, modifier4)
            val constructor2 = y1.e_2.a_2.b_4
            group.C()
            if (group.O) {
                group.r(constructor2)
            } else {
                group.n()
            }
            t1_2.a(group, y1.e_2.a_2.f, itemPolicy)
            t1_2.a(group, y1.e_2.a_2.e_4, currentRecomposeScope3)
            if (group.O || group.w() != itemKeyHash) {
                com.google.android.material.internal.h_2.c(itemKeyHash, group, itemKeyHash, y1.e_2.a_2.g)
            }
            t1_2.a(group, y1.e_2.a_2.d_4, modifier42)
            androidx.compose.foundation.layout.f_2.a(
                androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.v0_2.c, item.color, h1.Z_2.a),
                group, 0
            )
            group.T(true)
        }
        group.T(false)
        group.T(true)
    }
    val scope = group.V()
    if (scope != null) {
        scope.d = WeightedRowBlock(entries, modifier, changed)
    }
}

fun CountRow(
    row: Qa.h_2<String, Int>,
    iconRes: Int,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val group = composer.g(-1976037181)
    // Infix and and or share one precedence and group left to right, so the whole or-chain is
    // masked with 0x13. An unchanged row gives 2 and an unchanged iconRes gives 16, so 18 skips
    // when bit 0 of changed is clear. A new iconRes gives 32 and forces the body.
    if ((changed or (if (group.K(row)) 4 else 2) or (if (group.c(iconRes)) 32 else 16) and 0x13) == 18 && group.h()) {
        group.D()
    } else {
        // iconRes is resolved through E1.a_2.a, and the result is handed to the marker's
        // remembered lambda below.
        val color = E1.a_2.a(iconRes, group)
        val modifierCompanion = androidx.compose.ui.d_2.a_2.a
        val modifier = androidx.compose.foundation.layout.v0_2.b(j0_2.h(modifierCompanion, 0.0f, 4f, 1), 1.0f)
        val alignment = a1.d_2.a_2.k
        val outerPolicy = q0_2.a(androidx.compose.foundation.layout.b_2.g, alignment, group, 54)
        val outerKeyHash = group.P
        val currentRecomposeScope = group.P()
        val modifier2 = androidx.compose.ui.c_2.c(group, modifier)
        val constructor = y1.e_2.a_2.b_4
        // This outer node holds the weighted inner row and the count text. The T(true) after the
        // label closes the inner row, and the last T(true) closes this one.
        group.C()
        if (group.O) {
            group.r(constructor)
        } else {
            group.n()
        }
        t1_2.a(group, y1.e_2.a_2.f, outerPolicy)
        t1_2.a(group, y1.e_2.a_2.e_4, currentRecomposeScope)
        if (group.O || group.w() != outerKeyHash) {
            com.google.android.material.internal.h_2.c(outerKeyHash, group, outerKeyHash, y1.e_2.a_2.g)
        }
        t1_2.a(group, y1.e_2.a_2.d_4, modifier2)
        if (!(1.0f > 0.0)) {
            u0.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 lets the inner row, which holds the marker and the label, take the width left
        // after the unweighted count text is measured.
        val weightElement = LayoutWeightElement(1.0f, true)
        val innerPolicy = q0_2.a(androidx.compose.foundation.layout.b_2.a, alignment, group, 48)
        val innerKeyHash = group.P
        val currentRecomposeScope2 = group.P()
        val modifier32 = androidx.compose.ui.c_2.c(group, weightElement)
        group.C()
        if (group.O) {
            group.r(constructor)
        } else {
            group.n()
        }
        t1_2.a(group, y1.e_2.a_2.f, innerPolicy)
        t1_2.a(group, y1.e_2.a_2.e_4, currentRecomposeScope2)
        if (group.O || group.w() != innerKeyHash) {
            com.google.android.material.internal.h_2.c(innerKeyHash, group, innerKeyHash, y1.e_2.a_2.g)
        }
        t1_2.a(group, y1.e_2.a_2.d_4, modifier32)
        // Small colored square drawn before the label
        val modifier33 = androidx.compose.foundation.layout.v0_2.p(androidx.compose.foundation.layout.v0_2.d(modifierCompanion, 6f), 6f)
        // The lambda is rebuilt only when group.d reports a new color or the slot still holds the
        // i_2.a_2.a sentinel. Recomposing with the same color reuses the stored instance.
        group.L(313753324)
        val changed3 = group.d(color)
        var rememberedValue = group.w()
        if (changed3 || rememberedValue == androidx.compose.runtime.i_2.a_2.a) {
            rememberedValue = LevelLabelFormatterLambda(color)
            group.p(rememberedValue)
        }
        group.T(false)
        o0.y_2.a(modifier33, rememberedValue as Function1<Any?, Any?>, group, 6)
        val modifier34 = j0_2.h(modifierCompanion, 8f, 0.0f, 2)
        // row.a is the label and row.b, an Int, is the count. A row of label and 12 shows "12".
        val str = row.a
        val style = T6_2.b
        val textStyle = (group.j(style) as S6_2).l
        J6_2.b(
            str, modifier34,
            (group.j(w0_2.a_5) as v0_2).f(), 0L,
            null, null, 0L, null, 0L, 0, false, 0, 0, null,
            textStyle, group, 48, 0, 65528
        )
        group.T(true)
        val string = row.b.toString()
        val textStyle2 = (group.j(style) as S6_2).l
        J6_2.b(
            string, null,
            (group.j(w0_2.a_5) as v0_2).f(), 0L,
            null, null, 0L, null, 0L, 0, false, 0, 0, null,
            textStyle2, group, 0, 0, 65530
        )
        group.T(true)
    }
    val scope = group.V()
    if (scope != null) {
        scope.d = CountRowBlock(row, iconRes, changed)
    }
}

/**
 * Indexes 0 through 9 each return their own constant. Any other index, such as 10 or -1, returns
 * the shared last value.
 */
fun categoryColorRes(index: Int): Int {
    return when (index) {
        0 -> 2131100510
        1 -> 2131099697
        2 -> 2131099676
        3 -> 2131100495
        4 -> 2131099701
        5 -> 2131099811
        6 -> 2131099683
        7 -> 2131099703
        8 -> 2131099810
        9 -> 2131100498
        else -> 2131100518
    }
}
