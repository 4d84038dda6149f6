package app.content.firestore

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

/** The colour the context's theme gives [attr]; black when the theme sets none. */
fun Context.resolveThemeColor(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(themes.themeAttr(attr), value, true)) value.data else Color.BLACK
}
