// Renamed-name hand-on (not project code): material3 1.3.1 ColorScheme and Typography read under
// R8 names. ColorScheme getters in sorted order of the ones the code keeps (the same letters as
// material's Colors, G0.v0_2): `b` error, `e` onPrimary, `f` onSurface, `g` primary, `i`
// surface. Typography fields in declaration order: `h` titleMedium, `i` titleSmall, `j`
// bodyLarge, `l` bodySmall. Users import the names they read (`import androidx.compose.material3.g`).
@file:JvmName("ColorSchemeNames")

package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

fun ColorScheme.b(): Color = error
fun ColorScheme.e(): Color = onPrimary
fun ColorScheme.f(): Color = onSurface
fun ColorScheme.g(): Color = primary
fun ColorScheme.i(): Color = surface

val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.l: TextStyle get() = bodySmall
