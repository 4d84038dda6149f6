/*
 * Passes PhotoItemContent for the sensor to X4_2.a, along with modifier, shape, a background from
 * theme.ThemeColors.cardBackground and elevation. The caller's shape and elevation are kept only
 * when changed bit 0 is set and a0() is false. Otherwise A0.g_2.a and 0f are used, and whichever
 * values were chosen go to SensorCardRestart.
 */
package app.ui.compose

import G0.X4_2

import androidx.compose.runtime.B0_2
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.U
import androidx.compose.runtime.V
import androidx.compose.runtime.a0
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.r0

fun SensorCard(
    sensor: sensors.Sensor,
    modifier: androidx.compose.ui.d_2,
    shape: A0.f_2,
    elevation: Float,
    composer: androidx.compose.runtime.i_2,
    changed: Int
) {
    var cardElevation = elevation
    val restartComposer = composer.g(1938069875)
    var dirty = if (changed and 6 == 0) {
        (if (restartComposer.K(sensor)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.K(modifier)) 32 else 16)
    }
    // The shape slot is set to 0x80 when changed leaves it empty, and 0xc00 is always set. With
    // changed = 0 and both comparisons false, flags = 0xc92, and its 0x493 bits equal 1170.
    val flags = (if (changed and 0x180 == 0) dirty or 0x80 else dirty) or 0xc00
    val cardShape: A0.f_2
    if (flags and 0x493 == 1170 && restartComposer.h()) {
        restartComposer.D()
        cardShape = shape
    } else {
        restartComposer.r0()
        val contentFlags: Int
        if (changed and 1 != 0 && !restartComposer.a0()) {
            restartComposer.D()
            contentFlags = flags and 0x380.inv()
            cardShape = shape
        } else {
            cardShape = A0.g_2.a
            contentFlags = flags and 0x380.inv()
            cardElevation = 0f
        }
        restartComposer.U()
        // The shifts move slots for X4_2.a: a modifier value of 16 becomes 2 through shr 3, and
        // the 0xc00 bits become 0x30000 through shl 6.
        X4_2.a(
            modifier,
            cardShape,
            theme.ThemeColors.cardBackground(restartComposer.j(G0.w0_2.a_5) as G0.v0_2),
            0L,
            null,
            cardElevation,
            V0.c_2.c(-467223369, PhotoItemContent(sensor), restartComposer),
            restartComposer,
            contentFlags shr 3 and 0xe or 0x180000 or (contentFlags shl 6 and 0x70000),
            24
        )
    }
    val scope: B0_2? = restartComposer.V()
    if (scope != null) {
        scope.d = SensorCardRestart(sensor, modifier, cardShape, cardElevation, changed)
    }
}
