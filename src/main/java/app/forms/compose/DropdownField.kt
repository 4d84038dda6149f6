/*
 * Composes a dropdown-style form field for a ComposeState: a column that holds RenderWidgetText
 * and an H1_2.a box whose open flag is a remembered Boolean. The shown text is a state made by
 * e1_2.c from WidgetCallback(widget, 1). It is rebuilt when the list built from widget.options
 * changes. Each run copies it into a fresh Ref, so DropdownMenuBoxContent and its AttachmentEntry
 * read one string. The expanded state is shared with GroupContentEffect and the content class.
 */
package app.forms.compose

import G0.H1_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.t1_2
import app.form.ComposeState
import kotlin.jvm.internal.Ref
import widgetstate.WidgetCallback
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

fun DropdownField(
    widget: ComposeState,
    onValueChanged: Function2<String, String, Unit>,
    modifier: androidx.compose.ui.Modifier.Companion,
    composer: androidx.compose.runtime.i_2,
    i: Int
) {
    var modifier = modifier
    val restartComposer = composer.g(1114971797)
    var changedFlag: Int
    // The 0x180 forced into flags keeps bit 7 set for the skip test. The widget then adds 4 or 2
    // in bits 0 to 2, and onValueChanged adds 32 or 16 in bits 3 to 5.
    var flags = i or 0x180
    if (restartComposer.y(widget)) {
        changedFlag = 4
    } else {
        changedFlag = 2
    }

    flags = flags or changedFlag
    if (restartComposer.y(onValueChanged)) {
        changedFlag = 32
    } else {
        changedFlag = 16
    }

    flags = flags or changedFlag
    // Mask 147 picks bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 with bit 0 clear. The body
    // is bypassed only when both arguments gave 2 and 16. Example: i = 0 with both unchanged gives
    // 0x180|2|16 = 402, and 402 and 147 = 146.
    if (flags and 147 == 146 && restartComposer.h()) {
        restartComposer.D()
    } else {
        modifier = androidx.compose.ui.d_2.a_2.a
        val text = Ref.ObjectRef<String>()
        val options = Ra.x_2.Q(widget.options)
        restartComposer.L(408519035)
        // The text state is rebuilt only when K(options) is true or w() still equals i_2.a_2.a.
        // Otherwise the stored state is reused.
        val optionsChanged = restartComposer.K(options)
        var rememberedText = restartComposer.w()
        if (optionsChanged || rememberedText == androidx.compose.runtime.i_2.a_2.a) {
            rememberedText = e1_2.c(WidgetCallback(widget, 1))
            restartComposer.p(rememberedText)
        }

        val textState = rememberedText as androidx.compose.runtime.p1_2<String>
        restartComposer.T(false)
        text.element = textState.value
        restartComposer.L(408538130)
        // Remembered with no key, so false is the value only on first creation. The same object
        // then flows to GroupContentEffect and DropdownMenuBoxContent.
        var rememberedExpanded = restartComposer.w()
        if (rememberedExpanded == androidx.compose.runtime.i_2.a_2.a) {
            rememberedExpanded = e1_2.e(false)
            restartComposer.p(rememberedExpanded)
        }

        val expanded = rememberedExpanded as androidx.compose.runtime.j0_2<Boolean>
        restartComposer.T(false)
        val columnModifier = androidx.compose.foundation.layout.j0_2.g(
            androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.v0_2.r(
                    androidx.compose.foundation.layout.v0_2.b(
                        modifier,
                        1.0f
                    ), null, 3
                ),
                (restartComposer.j(G0.w0_2.a_5) as G0.v0_2).i(), h1.Z_2.a
            ), 16.0f, 8.0f
        )
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.b_2.c,
            a1.d_2.a_2.m,
            restartComposer,
            0
        )
        val keyHash = restartComposer.P
        val localMap = restartComposer.P()
        val materialized = androidx.compose.ui.c_2.c(
            restartComposer,
            columnModifier
        )
        val nodeFactory = y1.e_2.a_2.b_4
        // Emit the column node and apply its measure policy, locals and modifier.
        restartComposer.C()
        if (restartComposer.O) {
            restartComposer.r(nodeFactory)
        } else {
            restartComposer.n()
        }

        val setMeasurePolicy = y1.e_2.a_2.f
        t1_2.a(restartComposer, setMeasurePolicy, columnPolicy)
        val setLocalMap = y1.e_2.a_2.e_4
        t1_2.a(restartComposer, setLocalMap, localMap)
        val setKeyHash = y1.e_2.a_2.g
        if (restartComposer.O || restartComposer.w() != keyHash) {
            com.google.android.material.internal.h_2.c(
                keyHash,
                restartComposer,
                keyHash,
                setKeyHash
            )
        }

        val setModifier = y1.e_2.a_2.d_4
        t1_2.a(restartComposer, setModifier, materialized)
        // Mask 0xe keeps bits 1 to 3, so the widget's 2 or 4 change value passes straight through.
        RenderWidgetText(widget, null, restartComposer, flags and 0xe)
        val isExpanded = expanded.value
        restartComposer.L(1506688025)
        val widgetChanged = restartComposer.y(widget)
        var rememberedHandler = restartComposer.w()
        if (widgetChanged || rememberedHandler == androidx.compose.runtime.i_2.a_2.a) {
            rememberedHandler = GroupContentEffect(0, widget, expanded)
            restartComposer.p(rememberedHandler)
        }

        val onExpandedChange = rememberedHandler as Function1<Boolean, Unit>
        restartComposer.T(false)
        H1_2.a(
            isExpanded,
            onExpandedChange,
            null,
            V0.c_2.c(
                49132937,
                DropdownMenuBoxContent(
                    widget,
                    expanded,
                    onValueChanged,
                    text
                ), restartComposer
            ),
            restartComposer,
            3072,
            4
        )
        restartComposer.T(true)
    }
    // The stored lambda repeats the call with i or 1. Bit 0 set makes flags and 147 differ from
    // 146, so a restarted call always runs the body.
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = { nextComposer: androidx.compose.runtime.i_2, _: Int ->
            DropdownField(
                widget,
                onValueChanged,
                modifier,
                nextComposer,
                i or 1
            )
        }
    }

}
