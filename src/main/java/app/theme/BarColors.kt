package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The bottom bar of the AI incident report (app.incidents.ui2.LorneTixContent): the surface colour. */
val Colors.bottomBarBackground: Color get() = surface

/** Content that can't be used now: onSurface at 38 %, as ThemeColors.disabledContentColor. */
val Colors.disabledContent: Color get() = onSurface.copy(alpha = 0.38f)
