package theme

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The colour the context's theme gives the attribute [attr] (a colour resource it points at, or the colour itself). */
fun Context.getThemeColor(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(themes.themeAttr(attr), value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
