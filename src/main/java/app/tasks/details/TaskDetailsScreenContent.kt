/*
 * Renders the task-details body inside the given padding and picks one of three branches from
 * state. It shows a LoadingIndicator while state.isLoading is true, a column layout when
 * state.content is a LoadedTaskContent, and a View-based fallback for any other content. The
 * column holds a header row of two images and three texts, a W0_2.a call, and
 * TaskDetailsBody.content, which receives the constructor callbacks plus a stored
 * SelectionHandler. When expanded.value is true and scrollState.l() is not 0, a g3_2.a sheet is
 * added whose content wraps an AttachmentEntry. Callbacks are kept by comparing composer.w() with
 * i_2.a_2.a and storing new objects with composer.p.
 */
package app.tasks.details

import G0.J6_2
import G0.S6_2
import G0.T6_2
import G0.W0_2
import G0.a2_2
import G0.m0_2
import G0.w0_2

import J1.S_2

import K0.g3_2

import android.content.Context
import android.view.View

import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.t1_2

import common.StateAction
import composegroups.GroupHelper
import composeutil.KeyHashHelper
import formatting.TaskFormat
import loading.LoadingIndicator

import net.cylerel.app.core.Theme

import taskstate.LoadedTaskContent
import G0.f
import G0.i
import G0.l
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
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
import androidx.compose.ui.a_2

class TaskDetailsScreenContent(
    private val state: TaskDetailsState,
    private val theme: Theme,
    private val onTaskSelected: (Long) -> Unit,
    private val onRetry: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onSeek: (Long, Long) -> Unit,
    private val onAction: (Long) -> Unit,
    private val scrollState: i0_2,
    private val expanded: j0_2<Boolean>,
    private val onDismiss: (Long) -> Unit
) : Function3<l0_2, i_2, Int, Unit> {

    override fun invoke(paddingValues: l0_2, composer: i_2, changed: Int) {
        // Worked example: changed 0 with composer.K(paddingValues) true becomes 4, and 4 and 19 =
        // 4, which is not 18, so the body runs. Changed 18 is kept as is (18 and 6 = 2), gives 18,
        // and falls to composer.D() only if composer.h() is true.
        if (((if ((changed and 6) == 0) changed or (if (composer.K(paddingValues)) 4 else 2) else changed) and 19) != 18 || !composer.h()) {
            val state = this.state
            // Loading takes priority over content: while isLoading is true, state.content is never
            // read.
            if (state.isLoading) {
                composer.L(-617718795)
                LoadingIndicator.show(androidx.compose.foundation.layout.j0_2.e(v0_2.c, paddingValues), 0.0f, 0L, composer, 0, 6)
                composer.F()
            } else {
                val content = state.content
                val empty = i_2.a_2.a
                val modifierCompanion = androidx.compose.ui.d_2.a_2.a
                // Any content other than LoadedTaskContent, including null, takes the else branch
                // with the ForceReset view.
                if (content is LoadedTaskContent) {
                    composer.L(-617368650)
                    val fillMaxSize: androidx.compose.ui.Modifier = v0_2.c
                    val columnModifier = androidx.compose.foundation.layout.j0_2.e(fillMaxSize, paddingValues)
                    val columnPolicy = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.c,
                        a1.d_2.a_2.m, composer, 0)
                    val columnKeyHash: Int = composer.G()
                    val columnLocals: s0_2 = composer.l()
                    val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
                    // The same nodeFactory, setMeasurePolicy, setLocals, setKeyHash and
                    // setModifier values are reused for the nested row below, which repeats this
                    // column's sequence step for step.
                    val nodeFactory = y1.e_2.a_2.b_4
                    if (composer.i() == null) {
                        m0_2.e()
                    }
                    // This composer.C() is matched by the composer.q() after
                    // TaskDetailsBody.content. The row's composer.C() below is matched by the
                    // composer.q() after the third text, so the row sits inside the column.
                    composer.C()
                    if (composer.e()) {
                        composer.r(nodeFactory)
                    } else {
                        composer.n()
                    }
                    val setMeasurePolicy = y1.e_2.a_2.f
                    t1_2.a(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = y1.e_2.a_2.e_4
                    t1_2.a(composer, setLocals, columnLocals)
                    val setKeyHash = y1.e_2.a_2.g
                    // KeyHashHelper.update runs when composer.e() is true or when the value from
                    // composer.w() differs from the hash from composer.G(). Otherwise the stored
                    // value is left unchanged.
                    if (composer.e() || composer.w() != columnKeyHash) {
                        KeyHashHelper.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = y1.e_2.a_2.d_4
                    t1_2.a(composer, setModifier, columnMaterialized)

                    // Header row: icon, expected value, repeat label and period
                    val rowModifier = androidx.compose.foundation.layout.j0_2.j(v0_2.b(v0_2.r(modifierCompanion, null, 3), 1.0f),
                        0.0f, 0.0f, 0.0f, 4f, 7)
                    val rowPolicy = q0_2.a(androidx.compose.foundation.layout.b_2.e, a1.d_2.a_2.k, composer, 54)
                    val rowKeyHash: Int = composer.G()
                    val rowLocals: s0_2 = composer.l()
                    val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
                    if (composer.i() == null) {
                        m0_2.e()
                    }
                    composer.C()
                    if (composer.e()) {
                        composer.r(nodeFactory)
                    } else {
                        composer.n()
                    }
                    t1_2.a(composer, setMeasurePolicy, rowPolicy)
                    t1_2.a(composer, setLocals, rowLocals)
                    if (composer.e() || composer.w() != rowKeyHash) {
                        KeyHashHelper.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    t1_2.a(composer, setModifier, rowMaterialized)
                    val expectedIcon = E1.c_2.a(2131231162, 0, composer)
                    val colorSchemeLocal: q1_2 = w0_2.a_5
                    // Both images and all three texts take their color from .f() on the value read
                    // at w0_2.a_5. All three texts use the .l field of the value read at T6_2.b.
                    val expectedIconTint = (composer.j(colorSchemeLocal) as G0.v0_2).f()
                    a2_2.a(expectedIcon, null, v0_2.l(modifierCompanion, 20f), expectedIconTint, composer, 432, 0)
                    // expected is shown through toString alone, with no TaskFormat call.
                    val expectedText = content.task.expected.toString()
                    val typographyLocal: q1_2 = T6_2.b
                    val expectedStyle: S_2 = (composer.j(typographyLocal) as S6_2).l
                    val expectedColor = (composer.j(colorSchemeLocal) as G0.v0_2).f()
                    J6_2.b(expectedText, androidx.compose.foundation.layout.j0_2.j(modifierCompanion, 4f, 0.0f, 12f, 0.0f, 10), expectedColor, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, expectedStyle, composer, 48, 0, 65528)
                    val repeatIcon = E1.c_2.a(2131231051, 0, composer)
                    val repeatIconTint = (composer.j(colorSchemeLocal) as G0.v0_2).f()
                    a2_2.a(repeatIcon, null, v0_2.l(modifierCompanion, 22f), repeatIconTint, composer, 432, 0)
                    // The repeat text passes through TaskFormat.formatRepeat and then B0.w0_2.k
                    // with the composer, unlike the period text, which is passed on directly.
                    val repeatText = B0.w0_2.k(TaskFormat.formatRepeat(content.repeat), composer)
                    val repeatStyle: S_2 = (composer.j(typographyLocal) as S6_2).l
                    val repeatColor = (composer.j(colorSchemeLocal) as G0.v0_2).f()
                    J6_2.b(repeatText, androidx.compose.foundation.layout.j0_2.j(modifierCompanion, 4f, 0.0f, 0.0f, 0.0f, 14), repeatColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, repeatStyle, composer, 48, 0, 65528)
                    val task = content.task
                    // Both dates are parsed with TaskFormat.parseDate before formatPeriod combines
                    // them with content.repeat. What an unparseable date yields depends on
                    // parseDate.
                    val periodText = TaskFormat.formatPeriod(TaskFormat.parseDate(task.startDate),
                        TaskFormat.parseDate(task.endDate), content.repeat)
                    val periodStyle: S_2 = (composer.j(typographyLocal) as S6_2).l
                    val periodColor = (composer.j(colorSchemeLocal) as G0.v0_2).f()
                    J6_2.b(periodText, androidx.compose.foundation.layout.j0_2.j(modifierCompanion, 12f, 0.0f, 0.0f, 0.0f, 14), periodColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, periodStyle, composer, 48, 0, 65528)
                    composer.q()
                    W0_2.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                    // Both lists are taken from state, not from content, and go through the same
                    // call before reaching TaskDetailsBody.content.
                    val primaryItems = com.google.common.collect.q_2.j(state.primaryItems)
                    val secondaryItems = com.google.common.collect.q_2.j(state.secondaryItems)
                    composer.L(-50532726)
                    var constructorArgs: Any? = composer.w()
                    val scrollState = this.scrollState
                    val expanded = this.expanded
                    // SelectionHandler is created only when the slot holds i_2.a_2.a, so later
                    // passes reuse the first instance with the scrollState and expanded it was
                    // built from.
                    if (constructorArgs == empty) {
                        constructorArgs = SelectionHandler(scrollState, expanded)
                        composer.p(constructorArgs)
                    }
                    val factory2 = constructorArgs as Function1<Long, Unit>
                    composer.F()
                    // fillMaxSize is v0_2.c, the same modifier that the column used as its base
                    // before the padding was applied.
                    TaskDetailsBody.content(state, theme, content, primaryItems, secondaryItems, onTaskSelected, onRetry, onRefresh, onSeek, onAction, factory2,
                        fillMaxSize, composer, 0)
                    composer.q()

                    // Bottom sheet shown while expanded with a non-zero selection
                    if (expanded.value && scrollState.l() != 0L) {
                        val sheetShape = A0.g_2.b(16f, 16f, 0.0f, 0.0f, 12)
                        val containerColor = (composer.j(colorSchemeLocal) as G0.v0_2).i()
                        composer.L(1919858831)
                        var factory3: Any? = composer.w()
                        if (factory3 == empty) {
                            factory3 = StateAction(expanded, 1)
                            composer.p(factory3)
                        }
                        val onSheetDismiss = factory3 as Function0<Unit>
                        composer.F()
                        // The sheet receives the stored dismiss callback, sheetShape and
                        // containerColor. Its content comes from V0.c_2.c under key -850501816,
                        // wrapping an AttachmentEntry that is newly created on each pass from
                        // state, onDismiss, scrollState and expanded.
                        g3_2.a(onSheetDismiss, fillMaxSize, null, 0.0f, false, sheetShape, containerColor, 0L, 0.0f, 0L, null, null, null,
                            V0.c_2.c(-850501816, AttachmentEntry(state, this.onDismiss, scrollState, expanded), composer), composer, 54, 8092)
                    }
                    // This composer.F() pairs with composer.L(-617368650) at the start of the
                    // loaded branch and comes after both the column and the optional sheet.
                    composer.F()
                } else {
                    // In the fallback branch, a view made by ForceResetViewModel is placed with
                    // the padded modifier recipe and updated by ForceResetState(0). Both objects
                    // are stored only when their slots hold the empty marker, so neither is
                    // rebuilt afterwards.
                    composer.L(-613071678)
                    val recipe = androidx.compose.foundation.layout.j0_2.e(v0_2.b(v0_2.r(modifierCompanion, null, 3),
                        1.0f), paddingValues)
                    composer.L(1919892573)
                    var factory8: Any? = composer.w()
                    if (factory8 == empty) {
                        factory8 = ForceResetViewModel()
                        composer.p(factory8)
                    }
                    val listener = factory8 as Function1<Context, View>
                    // The second slot is read through GroupHelper.next with its own key instead of
                    // composer.w(), the same pattern used in ItemListContent.
                    var factory9: Any? = GroupHelper.next(1919896133, composer)
                    if (factory9 == empty) {
                        factory9 = ForceResetState(0)
                        composer.p(factory9)
                    }
                    val factory = factory9 as Function1<View, Unit>
                    composer.F()
                    androidx.compose.ui.viewinterop.b_2.a(listener, recipe, factory, composer, 390, 0)
                    composer.F()
                }
            }
        } else {
            composer.D()
        }
    }
}
