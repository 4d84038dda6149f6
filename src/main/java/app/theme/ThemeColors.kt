package app.theme

import androidx.compose.material.Colors

/** Colours the screens derive from the theme's palette. */
object ThemeColors {

    /** Content shown disabled: the content colour on surfaces at material's disabled alpha (0.38). */
    @JvmStatic
    fun disabledContentColor(colors: Colors): Long = colors.onSurface.copy(alpha = 0.38f).value.toLong()

    /** A label whose action is not highlighted: the content colour on surfaces at material's medium alpha (0.6). */
    @JvmStatic
    fun inactiveTextColor(colors: Colors): Long = colors.onSurface.copy(alpha = 0.6f).value.toLong()
}
