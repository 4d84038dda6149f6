// Renamed name: material Colors' `i()` (the surface colour; see G0.v0_2 in NAMES.md), as the
// incident reports screen's Kotlin reads it for a Color (`backgroundColor = MaterialTheme.colors.i()`).
package app.incidentreports.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

internal fun Colors.i(): Color = surface
