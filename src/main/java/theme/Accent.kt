package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The accent colour of a label that marks a state (the on-site task search's refreshing label). */
val Colors.accent: Color get() = secondary
