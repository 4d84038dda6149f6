package theme

import android.content.Context

/** The colour the theme attribute gives in this context (see [themes.resolveColor]). */
fun Context.resolveColor(attr: Int): Int = themes.resolveColor(this, attr)
