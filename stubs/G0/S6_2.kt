@file:JvmName("S6_2")

package G0

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/*
 * R8-renamed name (stubs/NAMES.md): G0.S6_2 is material 1.7.6 Typography; R8 named its style
 * fields in declaration order (a h1 .. f h6, g subtitle1, h subtitle2, i body1, j body2,
 * k button, l caption, m overline). Only the ones the code reads are here.
 */
typealias S6_2 = Typography

val Typography.f: TextStyle get() = h6
val Typography.g: TextStyle get() = subtitle1
val Typography.i: TextStyle get() = body1
val Typography.j: TextStyle get() = body2
val Typography.l: TextStyle get() = caption
