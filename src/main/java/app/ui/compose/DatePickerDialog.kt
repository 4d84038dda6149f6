/*
 * Shows a date picker dialog for currentDate and reports the chosen date through onDateSelected.
 * Unless the call is skipped, it resolves the default modifier and title and remembers a picker
 * state keyed on the date's millis, a year range, the selectable dates and the locale. That state
 * is shared by the confirm button and by the DatePickerSurface content, and both the dismiss
 * button and the dialog's dismiss request call onDismiss. Finally, when composerImpl.V() returns a
 * scope, ShowDatePickerScope is stored on it with the same arguments.
 */
package app.ui.compose

import K0.M3_2
import K0.Y0_2
import K0.r1_2
import K0.s1_2

import androidx.compose.runtime.B0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c1_2

import buttons.DismissButtonContent

import java.util.Date
import java.util.Locale
import G0.i
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.U
import androidx.compose.runtime.V
import androidx.compose.runtime.a0
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.r0
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2
import androidx.compose.runtime.a
import androidx.compose.runtime.setValue

fun showDatePicker(
    currentDate: Date,
    onDateSelected: Function1<Date, Unit>,
    onDismiss: Function0<Unit>,
    modifier: androidx.compose.ui.Modifier.Companion?,
    titleResId: Int,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.g(-1728602849)
    val modifierValue: androidx.compose.ui.Modifier.Companion?
    var title = titleResId
    // Example: changed = 0x90 with an unchanged currentDate gives 0x90|2|0x2c00 = 0x2c92, and
    // masking with 0x2493 leaves 9362, so the call skips if composerImpl.h() is true; a changed
    // date contributes 4 instead, which leaves 0x2490 and renders.
    if (((changed or (if (composerImpl.y(currentDate)) 4 else 2) or 0x2c00) and 0x2493) == 9362 && composerImpl.h()) {
        composerImpl.D()
        modifierValue = modifier
    } else {
        composerImpl.r0()
        // When bit 0 of changed is set and composerImpl.a0() is false, the caller's modifier and
        // title are kept; otherwise the Modifier companion and the resource id 2131952214 replace
        // both.
        if ((changed and 1) != 0 && !composerImpl.a0()) {
            composerImpl.D()
            modifierValue = modifier
        } else {
            modifierValue = androidx.compose.ui.d_2.a_2.a
            title = 2131952214
        }
        composerImpl.U()
        // This one millis value fills both of the first two arguments of K0.w0_2 and is checked
        // twice as a key.
        val selectedMillis: Long? = currentDate.time
        val dialogDefaults = Y0_2.a
        val yearRange: IntRange = K0.h0_2.a
        val selectableDates: M3_2 = K0.h0_2.c
        val locale: Locale = K0.B_2.a(composerImpl)
        val inputs = arrayOf<Any>()
        val saver = Mg.e0_2.m(Bc.C_2(1), r1_2(0, selectableDates, locale))
        // All six checks run, because Kotlin's or does not short-circuit; a change in the millis,
        // the year range, the selectable dates or the locale rebuilds the factory, while the
        // literal 0 stays constant.
        val keysChanged = composerImpl.K(selectedMillis) or composerImpl.K(selectedMillis) or composerImpl.y(yearRange) or
            composerImpl.c(0) or composerImpl.K(selectableDates) or composerImpl.y(locale)
        var factory = composerImpl.w()
        if (keysChanged || factory == Composer.Companion.a) {
            factory = K0.w0_2(selectedMillis, selectedMillis, yearRange, selectableDates, locale)
            composerImpl.p(factory)
        }
        val pickerState = X0.c_2.b(inputs, saver, null, factory as Function0<*>, composerImpl, 0, 4) as s1_2
        (pickerState.d as c1_2).setValue(selectableDates)
        val colorsYearRange: IntRange = K0.h0_2.a
        // The theme's i() color is the first entry, and the other twelve color entries are passed
        // as 0L.
        val colors = K0.h0_2.a(
            (composerImpl.j(G0.w0_2.a_5) as G0.v0_2).i(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            composerImpl, 33554430
        )
        // The confirm button, the dismiss button and the content are composable lambdas with fixed
        // keys; the confirm button and DatePickerSurface receive the same pickerState.
        K0.o0_2.a(
            onDismiss, V0.c_2.c(-337945651, ConfirmButtonContent(0, onDateSelected, pickerState), composerImpl), modifierValue,
            V0.c_2.c(-1261113077, DismissButtonContent(1, onDismiss), composerImpl), null, 0.0f, colors, null,
            V0.c_2.c(-62660458, DatePickerSurface(pickerState, title), composerImpl), composerImpl, 100666806
        )
    }
    val scope: B0_2? = composerImpl.V()
    if (scope != null) {
        scope.d = ShowDatePickerScope(currentDate, onDateSelected, onDismiss, modifierValue, title, changed)
    }
}
