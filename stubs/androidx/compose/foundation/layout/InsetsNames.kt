@file:JvmName("R8InsetsNames")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/*
 * R8-renamed names (stubs/NAMES.md) of foundation-layout 1.7.6 that the code calls like
 * constructors: m0_2(start, top, end, bottom) is PaddingValues (PaddingValuesImpl, a Dp coming as
 * Float); e0_2(insets, sides) is insets.only(sides) (LimitInsets); M0_2(value) is the
 * WindowInsetsSides of that bit value. The code uses only these sides: 16 Top and 32 Bottom.
 */
fun m0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

fun e0_2(insets: WindowInsets, sides: Int): WindowInsets = insets.only(M0_2(sides))

fun M0_2(value: Int): WindowInsetsSides = when (value) {
    16 -> WindowInsetsSides.Top
    32 -> WindowInsetsSides.Bottom
    else -> throw IllegalArgumentException("WindowInsetsSides $value")
}
