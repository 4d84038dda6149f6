package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Renamed name (see stubs/NAMES.md): a switch's thumb colour when off (Material's default: the surface). */
fun Colors.uncheckedThumbColor(): Color = surface
