package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Text drawn on the primary colour (buttons filled with it). */
val Colors.onPrimaryText: Color get() = onPrimary
