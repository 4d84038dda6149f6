/*
 * Lays out the emergency selection screen as one column node inside the supplied padding. The
 * column holds an info row with an icon and hint text, a flow of alert cards drawn by
 * EmergencyContentSlot variant 0, a weight-1 element, and the broadcast button. The column and row
 * nodes are emitted inline with the same sequence of composer calls and setters, and each is
 * closed by its own composer.q(). The view state decides both which card is selected and whether
 * the button is enabled.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.emergency.ui

import G0.J6_2
import G0.M3_2
import G0.N3_2
import G0.S6_2
import G0.T6_2
import G0.a2_2
import G0.d0_2
import G0.m0_2
import G0.w0_2
import M0.y_2
import a5.W_2
import androidx.compose.foundation.layout.H_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import app.ui.common.ComposeNodeHelpers
import app.ui.theme.ThemeShapes
import h1.F_2
import h1.Z_2
import net.cylerel.app.R
import G0.b
import G0.d
import G0.i
import androidx.compose.runtime.a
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

/**
 * state supplies alertOptions and selectedAlert. onAlertSelected is handed to every card's
 * CapturedAction together with that card's alert, and onBroadcastClick is wrapped in ClickAction
 * variant 0 for the button.
 */
final class EmergencySelectionContent(
    private val state: EmergencyAlertViewState,
    private val onBroadcastClick: () -> Unit,
    private val onAlertSelected: (String) -> Unit
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        var intValue = p3
        val paddingValues = p1
        val composer = p2
        // Only when the bits masked by 6 are zero is a 4 or a 2 ORed in, depending on
        // composer.K(paddingValues). For example, p3 = 0 becomes 4 or 2, while p3 = 2 is left
        // unchanged.
        if ((intValue and 6) == 0) {
            intValue = intValue or if (composer.K(paddingValues)) 4 else 2
        }
        // With mask 19, only values that mask to 18 can skip. Both 18 and 22 mask to 18, while 20
        // masks to 16 and always renders.
        if ((intValue and 19) == 18 && composer.h()) {
            composer.D()
        } else {
            val modifier = Modifier
            val paddedModifier = j0_2.e(v0_2.c, paddingValues)
            val localColorScheme = w0_2.a_5
            val columnModifier = T7.l_2.g(
                androidx.compose.foundation.a_2.a(paddedModifier, (composer.j(localColorScheme) as G0.v0_2).b(), Z_2.a),
                T7.l_2.f(composer),
                true
            )
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                a1.d_2.a_2.m,
                composer,
                0
            )

            // Column node
            val columnKeyHash = composer.G()
            val columnLocals = composer.l()
            val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeConstructor = y1.e_2.a_2.b_4
            // A null composer.i() calls m0_2.e() and then throws a NullPointerException, so
            // nothing below runs.
            if (composer.i() == null) {
                m0_2.e()
                throw NullPointerException()
            }
            composer.C()
            // composer.e() chooses between creating the node with nodeConstructor and calling
            // composer.n(). The setters after it run in both cases.
            if (composer.e()) {
                composer.r(nodeConstructor)
            } else {
                composer.n()
            }
            val setMeasurePolicy = y1.e_2.a_2.f
            t1_2.a(composer, setMeasurePolicy, columnPolicy)
            val setLocals = y1.e_2.a_2.e_4
            t1_2.a(composer, setLocals, columnLocals)
            val setKeyHash = y1.e_2.a_2.g
            // The key-hash setter runs when composer.e() is true or the value from composer.w()
            // differs from columnKeyHash. An existing node with an unchanged hash skips it.
            if (composer.e() || composer.w() != columnKeyHash) {
                ComposeNodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = y1.e_2.a_2.d_4
            t1_2.a(composer, setModifier, columnMaterialized)

            // Row node with the info icon and the hint text
            val centerVertically = a1.d_2.a_2.j
            val rowArrangement = androidx.compose.foundation.layout.b_2.a
            val rowBaseModifier = v0_2.r(v0_2.b(modifier, 1.0f), null, 3)
            val f2 = 16f
            val f3 = 8f
            // f2 (16) and f3 (8) are shared by the row, the icon, the card flow and the button.
            // Changing either value changes all of those spacings together.
            val rowModifier = j0_2.i(rowBaseModifier, f2, f3, f2, f2)
            val rowPolicy = q0_2.a(rowArrangement, centerVertically, composer, 54)
            val rowKeyHash = composer.G()
            val rowLocals = composer.l()
            val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
            // Repeats the column's node sequence and reuses its constructor and setters. Only the
            // policy, locals, key hash and modifier differ.
            if (composer.i() == null) {
                m0_2.e()
                throw NullPointerException()
            }
            composer.C()
            if (composer.e()) {
                composer.r(nodeConstructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, setMeasurePolicy, rowPolicy)
            t1_2.a(composer, setLocals, rowLocals)
            if (composer.e() || composer.w() != rowKeyHash) {
                ComposeNodeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            t1_2.a(composer, setModifier, rowMaterialized)
            val icon = E1.c_2.a(R.drawable.ic_info, 0, composer)
            val tint = (composer.j(localColorScheme) as G0.v0_2).d()
            a2_2.a(icon, null, j0_2.j(v0_2.l(modifier, 30f), 0.0f, 0.0f, f3, 0.0f, 11), tint, composer, 432, 0)
            val style = (composer.j(T6_2.b) as S6_2).i
            J6_2.b(
                "Please select emergency to let AI broadcast alert and generate incident details. No additional action will be required from you.",
                null,
                (composer.j(localColorScheme) as G0.v0_2).d(),
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                6,
                0,
                65530
            )
            // Closes the row. The cards, the weight element and the button that follow are
            // children of the column, which the last composer.q() closes.
            composer.q()

            val selectionState = state
            // The card flow gets EmergencyContentSlot variant 0 with the same
            // EmergencyAlertViewState read here, so card selection and button state always come
            // from one snapshot.
            H_2.a(
                j0_2.h(v0_2.b(modifier, 1.0f), f2, 0.0f, 2),
                null,
                null,
                null,
                0,
                0,
                V0.c_2.c(-519154534, EmergencyContentSlot(0, selectionState, onAlertSelected), composer),
                composer,
                1572870,
                62
            )
            // With the constant 1.0 this guard never fires. A weight of 0 or less would reach
            // u0.a_2.a with the message shown.
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // Adds a LayoutWeightElement with weight 1 and fill set to true, placed between the
            // card flow and the button.
            y_2.a(composer, LayoutWeightElement(1.0f, true))

            // The button is dimmed and disabled until an alert is selected
            val buttonModifier = j0_2.j(
                W_2.b(j0_2.f(v0_2.b(modifier, 1.0f), f2), if (selectionState.selectedAlert != null) 1.0f else 0.4f),
                0.0f,
                0.0f,
                0.0f,
                f2,
                7
            )
            val buttonShape = ThemeShapes.buttonShape(composer.j(N3_2.a_5) as M3_2)
            val contentPadding = d0_2.a
            val contentColor = F_2.d
            val containerColor = F_2.b
            val buttonColors = d0_2.a(containerColor, contentColor, containerColor, contentColor, composer, 3510, 0)
            val enabled = selectionState.selectedAlert != null
            composer.L(-1515987885)
            val onClickSource = onBroadcastClick
            val changed = composer.K(onClickSource)
            var remembered = composer.w()
            // ClickAction(0, onBroadcastClick) is rebuilt only when composer.K reports true or
            // composer.w() returned Composer.Companion.a, the same pattern used for the card
            // callbacks.
            if (changed || remembered == Composer.Companion.a) {
                remembered = ClickAction(0, onClickSource)
                composer.p(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.F()
            // broadcastButtonContent supplies the uppercase label. enabled is false whenever
            // selectedAlert is null.
            G0.j0_2.a(
                onClick,
                buttonModifier,
                enabled,
                null,
                buttonShape,
                null,
                buttonColors,
                null,
                EmergencyScreenLambdas.broadcastButtonContent,
                composer,
                805306368,
                344
            )
            // Closes the column node opened at the start.
            composer.q()
        }
    }
}
