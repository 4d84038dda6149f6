package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The colour of secondary text (the user guide's step counter). */
val ColorScheme.textSecondary: Color
    get() = onSurfaceVariant

/** The fill behind an image while it loads (a Color's value). */
val ColorScheme.imagePlaceholder: Long
    get() = surfaceVariant.value.toLong()
