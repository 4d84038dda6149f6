// Renamed-name hand-on (not project code): R8's `h1.F_2` statics of Compose's `Color` (colours as
// their packed Long value): `b(alpha, color)` is `color.copy(alpha)`; `b` Red, `d` White,
// `g` Transparent, `h` Unspecified (read from their uses); `a(color)` the value of a boxed Color.
@file:Suppress("ClassName", "ObjectPropertyName")

package h1

import androidx.compose.ui.graphics.Color

object F_2 {
    @JvmField val b: Long = Color.Red.value.toLong()
    @JvmField val d: Long = Color.White.value.toLong()
    @JvmField val g: Long = Color.Transparent.value.toLong()
    @JvmField val h: Long = Color.Unspecified.value.toLong()

    /** `(color as F_2).a`: a boxed `Color`'s packed value. */
    @JvmStatic
    fun a(color: Any?): Long = (color as Color).value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
