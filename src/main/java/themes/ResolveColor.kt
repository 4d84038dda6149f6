package themes

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

/**
 * The colour a theme attribute of the context's theme gives; an attribute the theme does not set
 * gives [fallback] (dark grey).
 */
fun resolveColor(context: Context, attr: Int, fallback: Int = Color.DKGRAY): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(themeAttr(attr), value, true)) return fallback
    return if (value.resourceId != 0) {
        runCatching { context.getColor(value.resourceId) }.getOrDefault(fallback)
    } else {
        value.data
    }
}
