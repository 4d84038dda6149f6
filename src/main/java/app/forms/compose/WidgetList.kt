/*
 * Composes a list of widget items. WidgetList draws a full-width column with EmptyContent, then
 * one WidgetItem per entry of state.items in iteration order. Each WidgetItem is an outlined
 * button whose content shows a label from WidgetItemLabelCalculation and whose click runs a
 * WidgetItemClickAction for that item and listener. Both functions keep their derived values
 * through w()/p().
 */
package app.forms.compose

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.t1_2

import app.form.ComposeState
import app.form.FormWidgetItemDomainModel
import app.contentlist.FormScope
import itemactions.WidgetItemClickAction
import itemlabels.WidgetItemLabelCalculation
import theme.accentColor
import G0.i
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.a_2
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

fun WidgetList(
    state: ComposeState,
    listener: FormScope,
    modifier: androidx.compose.ui.Modifier.Companion?,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val composerImpl = composer.g(1733783506)
    // Bits 4/2 hold the y(state) result and 32/16 the K(listener) result, and 384 always adds bits
    // 128 and 256. With both checks false and changed 0, dirty is 402, and 402 and 147 gives 146,
    // so h() alone decides the skip.
    val dirty = (if (composerImpl.y(state)) 4 else 2) or changed or (if (composerImpl.K(listener)) 32 else 16) or 384
    var currentModifier = modifier
    // Skip when nothing changed since the last composition.
    if ((dirty and 147) == 146 && composerImpl.h()) {
        composerImpl.D()
    } else {
        currentModifier = androidx.compose.ui.d_2.a_2.a
        val padded = androidx.compose.foundation.layout.j0_2.g(
            androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.v0_2.r(
                    androidx.compose.foundation.layout.v0_2.b(currentModifier, 1.0f), null, 3
                ), (composerImpl.j(G0.w0_2.a_5) as G0.v0_2).i(), h1.Z_2.a
            ), 16f, 8f
        )
        val measurePolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.b_2.c, a1.d_2.a_2.m, composerImpl, 0
        )
        val hash = composerImpl.P
        val locals = composerImpl.P()
        val materialized = androidx.compose.ui.c_2.c(composerImpl, padded)
        val constructor = y1.e_2.a_2.b_4
        composerImpl.C()
        if (composerImpl.O) {
            composerImpl.r(constructor)
        } else {
            composerImpl.n()
        }
        t1_2.a(composerImpl, y1.e_2.a_2.f, measurePolicy)
        t1_2.a(composerImpl, y1.e_2.a_2.e_4, locals)
        val setHash = y1.e_2.a_2.g
        if (composerImpl.O || composerImpl.w() != hash) {
            com.google.android.material.internal.h_2.c(hash, composerImpl, hash, setHash)
        }
        t1_2.a(composerImpl, y1.e_2.a_2.d_4, materialized)
        EmptyContent(state, null, composerImpl, dirty and 14)
        composerImpl.L(567324734)
        val iterator = state.items.iterator()
        while (iterator.hasNext()) {
            // Each item gets only the listener bits (dirty and 112), so WidgetItem checks the item
            // itself. An empty list draws only EmptyContent.
            WidgetItem(
                iterator.next(), listener, null, composerImpl, dirty and 112
            )
        }
        composerImpl.T(false)
        composerImpl.T(true)
    }
    // Recompose with the same arguments when this scope is invalidated.
    composerImpl.V()?.d = ItemWidgetLambda(state, listener, currentModifier, changed)
}

fun WidgetItem(
    item: FormWidgetItemDomainModel,
    listener: FormScope,
    modifier: androidx.compose.ui.Modifier.Companion?,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    val composerImpl = composer.g(-1784541275)
    // When the caller set neither bit 2 nor bit 4, K(item) decides: 4 if true, 2 if false.
    // Otherwise the caller's bits are kept.
    val dirtyItem = if ((changed and 6) == 0) (if (composerImpl.K(item)) 4 else 2) or changed else changed
    // Listener bits are computed only when changed has neither 16 nor 32, and then bit 64 picks
    // y(listener) over K(listener). WidgetList always passes 16 or 32, so this check is skipped
    // there. For example, changed 16 with K(item) false gives dirty 402, which skips when h() is
    // true.
    val dirty = (if ((changed and 48) == 0) {
        dirtyItem or (if (if ((changed and 64) == 0) composerImpl.K(listener) else composerImpl.y(listener)) 32 else 16)
    } else {
        dirtyItem
    }) or 384
    var currentModifier: androidx.compose.ui.Modifier.Companion?
    if ((dirty and 147) == 146 && composerImpl.h()) {
        composerImpl.D()
        currentModifier = modifier
    } else {
        currentModifier = androidx.compose.ui.d_2.a_2.a
        // The label is keyed on this formatted uuid text rather than on item, so an item with the
        // same text reuses the earlier calculation.
        val text = item.uuid.format(true)
        composerImpl.L(669659595)
        val textChanged = composerImpl.K(text)
        var labelState = composerImpl.w()
        val empty = androidx.compose.runtime.i_2.a_2.a
        if (textChanged || labelState == empty) {
            labelState = e1_2.c(WidgetItemLabelCalculation(item, 2))
            composerImpl.p(labelState)
        }
        // The holder itself, not its String, goes to OutlinedButtonContent, which reads it while
        // drawing.
        @Suppress("UNCHECKED_CAST")
        val label = labelState as p1_2<String>
        composerImpl.T(false)
        val shape = A0.g_2.a(40)
        val border = com.google.android.gms.measurement.internal.F_2.a(
            1, accentColor(composerImpl.j(G0.w0_2.a_5) as G0.v0_2)
        )
        val padded = androidx.compose.foundation.layout.j0_2.j(
            androidx.compose.foundation.layout.v0_2.r(
                androidx.compose.foundation.layout.v0_2.b(currentModifier, 1.0f), null, 3
            ), 0.0f, 8f, 0.0f, 0.0f, 13
        )
        composerImpl.L(669664926)
        val itemChanged = (dirty and 14) == 4
        // When bit 64 is set, y(listener) is asked again, matching the dirty calculation above.
        val listenerChanged = (dirty and 112) == 32 || ((dirty and 64) != 0 && composerImpl.y(listener))
        var click = composerImpl.w()
        // The action is rebuilt when item or listener changed, so it captures the current pair.
        if ((listenerChanged or itemChanged) || click == empty) {
            click = WidgetItemClickAction(6, item, listener)
            composerImpl.p(click)
        }
        val onClick = click as Function0<Unit>
        composerImpl.T(false)
        // The content is a fresh OutlinedButtonContent on each pass through this branch. It shares
        // the label holder while the uuid text is unchanged.
        G0.j0_2.b(
            onClick, padded, shape, border, V0.c_2.c(-438280809, OutlinedButtonContent(label), composerImpl), composerImpl, 805306368
        )
    }
    // Recompose with the same arguments when this scope is invalidated.
    composerImpl.V()?.d = ItemWidgetRetainLambda(item, listener, currentModifier, changed)
}
