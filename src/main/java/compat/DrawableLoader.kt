package compat

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads a drawable resource; one the app does not hold gives null. */
object DrawableLoader {
    fun getDrawable(context: Context, id: Int): Drawable? =
        try {
            ContextCompat.getDrawable(context, id)
        } catch (e: Resources.NotFoundException) {
            null
        }
}
