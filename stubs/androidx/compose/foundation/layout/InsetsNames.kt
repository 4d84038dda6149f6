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

/** m0_2(start, top, end, mask): PaddingValues with the sides whose bit is set in mask (1 start, 2 top, 4 end, 8 bottom) defaulted to 0. */
fun m0_2(start: Float, top: Float, end: Float, mask: Int): PaddingValues =
    PaddingValues(Dp(if (mask and 1 != 0) 0f else start), Dp(if (mask and 2 != 0) 0f else top), Dp(if (mask and 4 != 0) 0f else end), Dp(0f))

fun e0_2(insets: WindowInsets, sides: Int): WindowInsets = insets.only(M0_2(sides))

fun M0_2(value: Int): WindowInsetsSides = when (value) {
    16 -> WindowInsetsSides.Top
    32 -> WindowInsetsSides.Bottom
    else -> throw IllegalArgumentException("WindowInsetsSides $value")
}
