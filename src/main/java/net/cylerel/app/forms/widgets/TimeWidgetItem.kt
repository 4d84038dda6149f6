package net.cylerel.app.forms.widgets

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.form.ComposeState
import app.forms.compose.TimePickerClickListener
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import styling.applyStyle
import themes.resolveColor

/**
 * Time widget: shows the picked time (HH:mm) and opens a 24-hour time picker on a click; the
 * picked time becomes the value.
 */
class TimeWidgetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The picker now open, if any. */
    var dialog: Dialog? = null

    /** The listener of the open picker. */
    var timeSetListener: TimePickerDialog.OnTimeSetListener? = null

    /** The time last picked, until the item is released. */
    var selection: String? = null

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
        valueButton.text = if (value.isNullOrBlank()) context.getString(R.string.date_picker_title) else value
        val editable = state.status != WidgetStatus.COMPLETED && state.status != WidgetStatus.DISABLED
        valueButton.isEnabled = editable
        valueButton.setOnClickListener(if (editable) TimePickerClickListener(this, state, onValueChanged, value) else null)
        if (state.status == WidgetStatus.INPUT_ERROR) title.setTextColor(resolveColor(context, R.attr.colorErrorAccent))
    }
}
