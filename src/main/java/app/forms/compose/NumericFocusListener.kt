/*
 * Swaps the look of the numeric field held in the binding as it gains or loses focus. A focused
 * field gets the bordered drawable tinted with colorPrimaryDark. An unfocused field gets the flat
 * drawable tinted with colorAccent. Colors and drawables come from the widget item's context, and
 * the view passed in by the focus callback is not used.
 */
package app.forms.compose

import net.cylerel.app.R
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.NumericWidgetBinding
import app.util.themeColor
import net.cylerel.app.forms.widgets.NumericWidgetItem

class NumericFocusListener(
    val binding: NumericWidgetBinding,
    val widgetItem: NumericWidgetItem,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            // A fresh drawable is loaded on each focus change, and the tint is then applied to the
            // field's background.
            binding.number.background =
                ContextCompat.getDrawable(
                    widgetItem.context,
                    R.drawable.widget_border,
                )
            binding.number.backgroundTintList =
                ColorStateList.valueOf(widgetItem.context.themeColor(R.attr.colorPrimaryDark))
        } else {
            binding.number.background =
                ContextCompat.getDrawable(
                    widgetItem.context,
                    R.drawable.widget_border_flat,
                )
            binding.number.backgroundTintList =
                ColorStateList.valueOf(widgetItem.context.themeColor(R.attr.colorAccent))
        }
    }
}
