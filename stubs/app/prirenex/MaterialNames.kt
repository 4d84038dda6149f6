package app.prirenex

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Renamed names (stubs/NAMES.md) of the seen-by screen, read as Color: primary (g) and surface (i). */
internal fun Colors.g(): Color = primary

internal fun Colors.i(): Color = surface
