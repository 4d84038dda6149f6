/*
 * Lays out a column holding a title, a time picker driven by pickerState, and a row with a dismiss
 * button and a confirm button. pickerState has the same type of state that showTimePicker builds
 * from an hour, a minute and a 24-hour flag. Each call either skips, when the composer allows it,
 * or opens the column node, fills it from top to bottom and then closes it. Picker colors come
 * from theme colors, and any entry equal to 16L is replaced by the matching entry of a default set
 * that is cached on the color scheme. The confirm handler is a PickerAction over the picker state,
 * initialDate and onDateSelected, and it is rebuilt only when one of those three changes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.ui.compose

import G0.h2_2

import K0.c5_2
import K0.n5_2
import K0.q4_2
import K0.r4_2

import actions.PickerAction
import outlines.ComposeOutlines

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2

import java.util.Date
import G0.a
import G0.e
import G0.f
import G0.g
import G0.i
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
import androidx.compose.ui.a_2
import androidx.compose.runtime.a

/**
 * All inputs arrive through the constructor, and invoke reads them on every pass; onDateSelected
 * is reached only through the PickerAction built for the confirm button.
 */
class DatePickerContent(
    val titleResId: Int,
    val pickerState: n5_2,
    val onDismiss: Function0<Unit>,
    val initialDate: Date,
    val onDateSelected: Function1<Date, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only bits 0–1 of changed are tested: a value of 2 there (for example changed = 2 or 6),
        // together with composer.h() returning true, skips the whole body through composer.D();
        // the values 0, 1 and 3 always render.
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.a
            // The column gets 24 of padding on top of the base modifier, while the title and the
            // button row below start again from the unpadded base modifier.
            val columnModifier = androidx.compose.foundation.layout.j0_2.f(modifier, 24f)
            val horizontalAlignment = a1.d_2.a_2.n
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                horizontalAlignment, composer, 48
            )
            // The key hash, the locals and the materialized modifier are read before the node is
            // opened, and the setters that follow write them into it.
            val columnKeyHash = composer.G()
            val columnLocals = composer.l()
            val materializedColumn = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeConstructor = y1.e_2.a_2.b_4
            // When composer.i() is null, G0.m0_2.e() is called and a NullPointerException is
            // thrown, so no node is emitted.
            if (composer.i() == null) {
                G0.m0_2.e()
                throw NullPointerException()
            }
            // composer.e() chooses between creating a node with nodeConstructor and calling
            // composer.n(), and the setters below run on whichever node results, before any child
            // is emitted.
            composer.C()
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
            // The key hash is written only when composer.e() is true or when the value from
            // composer.w() differs from it, so an unchanged hash causes no write.
            if (composer.e() || composer.w() != columnKeyHash) {
                ComposeOutlines.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = y1.e_2.a_2.d_4
            t1_2.a(composer, setModifier, materializedColumn)
            // Title
            val title = B0.w0_2.k(titleResId, composer)
            val titleStyle = h2_2.f(composer).i
            val titleColor = h2_2.d(composer).f()
            q4_2.b(
                title,
                androidx.compose.foundation.layout.j0_2.j(
                    androidx.compose.foundation.layout.v0_2.b(modifier, 1.0f), 0.0f,
                    0.0f, 0.0f, 20f, 7
                ),
                titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064
            )
            // Time picker
            var dialColor = h2_2.d(composer).a()
            val selectorColor = h2_2.d(composer).g()
            val containerColor = h2_2.d(composer).i()
            // Two entries are theme colors passed through h1.F_2.b with the factors 0.8 and 0.5;
            // the other slots use theme colors directly.
            val unselectedDialContentColor = h1.F_2.b(0.8f, h2_2.d(composer).f())
            val selectedDialContentColor = h2_2.d(composer).e()
            val selectedTimeContainerColor = h1.F_2.b(0.5f, h2_2.d(composer).g())
            val unselectedTimeContainerColor = h2_2.d(composer).a()
            val unselectedTimeContentColor = h2_2.d(composer).f()
            val selectedTimeContentColor = h2_2.d(composer).f()
            val unspecified = h1.F_2.h
            // The composition local K0.N_2.a must hold a K0.K_2, otherwise this cast throws.
            val colorScheme = composer.j(K0.N_2.a) as K0.K_2
            // Default picker colors are built once and cached on the color scheme
            var defaults: r4_2? = colorScheme.a0
            if (defaults == null) {
                // Fourteen N0.z_2 tokens are resolved against the scheme with K0.N_2.b, but the
                // constructor below takes them out of order: b3 goes first, then b6–b8, and b4 and
                // b5 land in positions five and six.
                val b3 = K0.N_2.b(colorScheme, N0.z_2.a)
                val b4 = K0.N_2.b(colorScheme, N0.z_2.d)
                val b5 = K0.N_2.b(colorScheme, N0.z_2.i)
                val b6 = K0.N_2.b(colorScheme, N0.z_2.f)
                val b7 = K0.N_2.b(colorScheme, N0.z_2.j)
                val b8 = K0.N_2.b(colorScheme, N0.z_2.n)
                val b9 = K0.N_2.b(colorScheme, N0.z_2.p)
                // Position eight of the defaults is h1.F_2.g rather than a scheme token.
                val transparent = h1.F_2.g
                val b10 = K0.N_2.b(colorScheme, N0.z_2.q)
                val b11 = K0.N_2.b(colorScheme, N0.z_2.r)
                val b12 = K0.N_2.b(colorScheme, N0.z_2.y)
                val b13 = K0.N_2.b(colorScheme, N0.z_2.A)
                val b14 = K0.N_2.b(colorScheme, N0.z_2.z)
                val b15 = K0.N_2.b(colorScheme, N0.z_2.B)
                defaults = r4_2(b3, b6, b7, b8, b4, b5, b9, transparent, b10, b11, b12, b13, b14, b15)
                colorScheme.a0 = defaults
            }
            // 16L is the unspecified color value; such entries fall back to the defaults
            if (dialColor == 16L) {
                dialColor = defaults.a
            }
            // Each position is resolved in the same way: for example, a selectorColor of 16L
            // yields defaults.b, and any other value is kept.
            val l1 = if (selectorColor != 16L) selectorColor else defaults.b
            val l2 = if (containerColor == 16L) defaults.c else containerColor
            // Positions four and seven to ten are all fed h1.F_2.h, so they take the defaults
            // unless that constant differs from 16L.
            val l3 = if (unspecified != 16L) unspecified else defaults.d
            val l4 = if (selectedDialContentColor == 16L) defaults.e else selectedDialContentColor
            val l5 = if (unselectedDialContentColor == 16L) defaults.f else unselectedDialContentColor
            val l6 = if (unspecified != 16L) unspecified else defaults.g
            val l7 = if (unspecified != 16L) unspecified else defaults.h
            val l8 = if (unspecified != 16L) unspecified else defaults.i
            val l9 = if (unspecified != 16L) unspecified else defaults.j
            val l10 = if (selectedTimeContainerColor == 16L) defaults.k else selectedTimeContainerColor
            val l11 = if (unselectedTimeContainerColor != 16L) unselectedTimeContainerColor else defaults.l
            val l12 = if (selectedTimeContentColor != 16L) selectedTimeContentColor else defaults.m
            val l13 = if (unselectedTimeContentColor != 16L) unselectedTimeContentColor else defaults.n
            // The arguments keep the positions of the defaults object, so each lN lines up with
            // the default it would fall back to.
            val pickerColors = r4_2(dialColor, l1, l2, l3, l4, l5, l6, l7, l8, l9, l10, l11, l12, l13)
            val state = pickerState
            c5_2.j(state, null, pickerColors, 0, composer, 0)
            // Buttons
            val rowModifier = androidx.compose.foundation.layout.v0_2.b(
                androidx.compose.foundation.layout.v0_2.d(modifier, 40f), 1.0f
            )
            // The row goes through the same steps as the column (open, create or reuse, then the
            // setters), reusing nodeConstructor and the same setter references.
            val rowPolicy = androidx.compose.foundation.layout.q0_2.a(
                androidx.compose.foundation.layout.b_2.a,
                a1.d_2.a_2.j, composer, 0
            )
            val rowKeyHash = composer.G()
            val rowLocals = composer.l()
            val materializedRow = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.i() == null) {
                G0.m0_2.e()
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
                ComposeOutlines.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            t1_2.a(composer, setModifier, materializedRow)
            // The weight literal 1.0 passes this check; a weight of zero or less would report the
            // message.
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted element is emitted before both buttons.
            M0.y_2.a(composer, LayoutWeightElement(1.0f, true))
            val dismissLabel = DialogButtonLabels.dismissLabel
            // The dismiss button calls onDismiss directly, with no remembered wrapper.
            K0.A_2.b(onDismiss, null, false, null, null, null, dismissLabel, composer, 805306368, 510)
            // The group keyed -1190217551 holds the remembered confirm handler, and it is closed
            // by composer.F() before the confirm button is emitted.
            composer.L(-1190217551)
            val stateChanged = composer.y(state)
            val date = initialDate
            val dateChanged = stateChanged or composer.y(date)
            val onSelected = onDateSelected
            // Kotlin's Boolean or does not short-circuit, so all three composer checks run on
            // every pass, even when an earlier one already reports a change.
            val anyChanged = dateChanged or composer.K(onSelected)
            var onConfirm = composer.w()
            // A new PickerAction, with 1 as its last argument, is stored when a key has changed or
            // when the slot holds Composer.Companion.a; otherwise the stored instance is reused.
            if (anyChanged || onConfirm == Composer.Companion.a) {
                onConfirm = PickerAction(state, date, onSelected, 1)
                composer.p(onConfirm)
            }
            val confirmAction = onConfirm as Function0<*>
            composer.F()
            K0.A_2.b(confirmAction, null, false, null, null, null, DialogButtonLabels.confirmLabel, composer, 805306368, 510)
            // These two composer.q() calls match the two composer.C() calls above, closing the row
            // first and then the column.
            composer.q()
            composer.q()
        }
    }
}
