/*
 * Restyles an editor field's border each time the field gains or loses focus, choosing the
 * drawable and its tint together from hasFocus.
 */
package formviews

import android.content.res.ColorStateList
import android.view.View
import compat.DrawableLoader
import databinding.EditorFields
import net.cylerel.app.R
import net.cylerel.app.forms.widgets.TextWidgetItem
import themes.resolveColor

/** Swaps a text field's border between its focused and unfocused look as focus moves. */
class UpdateTagNameRef(
    private val binding: EditorFields,
    private val item: TextWidgetItem,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val context = item.context
        binding.border.background = DrawableLoader.getDrawable(
            context,
            if (hasFocus) R.drawable.input_text_widget_background_selected else R.drawable.input_text_widget_background,
        )
        // The tint is set after the new background so that it colours that drawable. It resolves a
        // theme attribute, so the stroke follows the current theme.
        binding.border.backgroundTintList = ColorStateList.valueOf(
            resolveColor(context, if (hasFocus) R.attr.colorInputTextSelectedStroke else R.attr.textColorSecondary),
        )
    }
}
