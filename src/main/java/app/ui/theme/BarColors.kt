package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The bar under the comment editor's and writer's text (its camera button): the theme's surface. */
val Colors.footerBackground: Color
    get() = surface

/** The same bar, under the comment writer's name. */
val Colors.bottomBarColor: Color
    get() = footerBackground
