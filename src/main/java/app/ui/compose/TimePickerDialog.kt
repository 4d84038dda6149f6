/*
 * Shows a time picker dialog seeded with the hour and minute of currentDate and with the device's
 * 12/24-hour setting, and reports back through onDateSelected. Unless the call is skipped, it
 * resolves the default modifier and title, reads the Context from the composition locals, and
 * remembers a picker state built from the hour, the minute and the 24-hour flag. It hands that
 * state, the callbacks and currentDate to TimePickerDialogContent inside the dialog from e2.i_2.a.
 * It then stores ShowTimePickerScope with the same arguments when composerImpl.V() returns a
 * scope.
 */
package app.ui.compose

import K0.c5_2
import K0.l5_2
import K0.m5_2
import K0.n5_2

import android.content.Context
import android.text.format.DateFormat

import androidx.compose.runtime.B0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import dates.DateExtensions

import java.util.Date
import androidx.compose.runtime.D
import androidx.compose.runtime.U
import androidx.compose.runtime.V
import androidx.compose.runtime.a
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

fun showTimePicker(
    currentDate: Date,
    onDateSelected: Function1<Date, Unit>,
    onDismiss: Function0<Unit>,
    modifier: androidx.compose.ui.Modifier.Companion?,
    titleResId: Int,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.g(1780397567)
    val modifierValue: androidx.compose.ui.Modifier.Companion?
    var title = titleResId
    // Example: changed = 0x80, with currentDate and onDateSelected unchanged, gives
    // 0x80|2|16|0x2c00 = 0x2c92, which masks to 9362 and can skip; a new onDateSelected adds 32
    // instead of 16, which leaves 0x2482 and renders.
    if (((changed or (if (composerImpl.y(currentDate)) 4 else 2) or (if (composerImpl.y(onDateSelected)) 32 else 16) or 0x2c00) and 0x2493) == 9362 && composerImpl.h()) {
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
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b_4) as Context
        // The minute and the hour are each read from a separate conversion of currentDate, and
        // only these two fields reach the picker state.
        val minuteDate = DateExtensions.toLocalDateTime(currentDate)
        val minute = minuteDate.b.Z().c(minuteDate.a)
        val hourDate = DateExtensions.toLocalDateTime(currentDate)
        val hour = hourDate.b.T().c(hourDate.a)
        // The flag is read on every pass, so a change in the system 12/24-hour setting shows up as
        // a changed key below.
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val pickerDefaults = c5_2.a
        val inputs = arrayOf<Any>()
        val save = l5_2(0)
        val restore = m5_2(0)
        val defaultSaver = X0.m_2.a_5
        val saver = X0.n_2(save, restore)
        // All three checks run because Kotlin's or does not short-circuit; a minute moving from 15
        // to 20 changes only one key, yet it still rebuilds the factory.
        val keysChanged = composerImpl.c(hour) or composerImpl.c(minute) or composerImpl.a(is24HourFormat)
        var factory = composerImpl.w()
        if (keysChanged || factory == Composer.Companion.a) {
            factory = { n5_2(hour, minute, is24HourFormat) }
            composerImpl.p(factory)
        }
        // The state is cast to n5_2 and passed to TimePickerDialogContent together with
        // currentDate and both callbacks.
        val timePickerState = X0.c_2.b(inputs, saver, null, factory as Function0<*>, composerImpl, 0, 4) as n5_2
        // The dialog receives onDismiss, e2.A_2(3) and the content lambda keyed -2028080568.
        e2.i_2.a(
            onDismiss, e2.A_2(3),
            V0.c_2.c(-2028080568, TimePickerDialogContent(modifierValue, title, timePickerState, onDismiss, currentDate, onDateSelected), composerImpl),
            composerImpl, 438, 0
        )
    }
    val scope: B0_2? = composerImpl.V()
    if (scope != null) {
        scope.d = ShowTimePickerScope(currentDate, onDateSelected, onDismiss, modifierValue, title, changed)
    }
}
