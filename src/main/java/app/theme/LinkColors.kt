package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The colour of a text that opens a link (the sign-in screen's licence and privacy links). */
val Colors.linkColor: Color get() = primary
