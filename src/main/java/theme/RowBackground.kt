package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * Background of a full-width banner row (app/tabroot/ActionRow): the theme's primary colour laid
 * lightly over its background, so the row's onBackground text stays readable in light and dark.
 */
fun rowBackground(colors: Colors): Color = colors.primary.copy(alpha = 0.16f).compositeOver(colors.background)
