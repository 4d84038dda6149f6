package net.cylerel.app.forms.widgets

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.form.ComposeState
import app.forms.compose.DateWidgetClickListener
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import styling.applyStyle
import themes.resolveColor

/**
 * Date widget: shows the picked date (dd/MM/yyyy) and opens a date picker on a click; the picked
 * date becomes the value.
 */
class DateWidgetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The picker now open, if any. */
    var dialog: Dialog? = null

    /** The listener of the open picker. */
    var listener: Any? = null

    /** Callback of the open picker (cleared when the item is released). */
    var onDateSelected: Any? = null

    /** The picker view, when one is held. */
    var picker: Any? = null

    val title = TextView(context)
    val valueButton = Button(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(valueButton)
    }

    fun bind(state: ComposeState, onValueChanged: (String, String) -> Unit) {
        title.setTextColor(resolveColor(context, R.attr.textColorPrimary))
        title.applyStyle(context, state.title.resolve(true), state.description)
        val value = state.translations.firstOrNull()?.original
        valueButton.text = if (value.isNullOrBlank()) context.getString(R.string.pick_a_date) else value
        val editable = state.status != WidgetStatus.COMPLETED && state.status != WidgetStatus.DISABLED
        valueButton.isEnabled = editable
        valueButton.setOnClickListener(if (editable) DateWidgetClickListener(this, state, value, onValueChanged) else null)
        if (state.status == WidgetStatus.INPUT_ERROR) title.setTextColor(resolveColor(context, R.attr.colorErrorAccent))
    }
}
