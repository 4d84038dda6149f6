package accounts.ui

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
 * Renamed names (see stubs/NAMES.md): Material 2's Colors getters, Shapes and Typography as the
 * account chips' Kotlin reads them (as Color, not the packed Long of G0's Java-facing getters):
 * a background, b error, c onBackground, f onSurface, g primary; shapes.a small; typography.j body2.
 */
internal fun Colors.a(): Color = background
internal fun Colors.b(): Color = error
internal fun Colors.c(): Color = onBackground
internal fun Colors.f(): Color = onSurface
internal fun Colors.g(): Color = primary
internal val Shapes.a: CornerBasedShape get() = small
internal val Typography.j: TextStyle get() = body2
