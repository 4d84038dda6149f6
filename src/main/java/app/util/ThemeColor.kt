package app.util

import android.content.Context

/** The colour the theme attribute gives in this context (see [themes.resolveColor]). */
fun Context.themeColor(attr: Int): Int = themes.resolveColor(this, attr)
