/*
 * Builds the tick-box list again on each bind, one CheckBox per option. The ticked set is worked
 * out from the stored value. Each box's listener changes that one shared set and reports the whole
 * new value through the callback. unbind clears those listeners.
 */
package net.cylerel.app.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.checkbox.CheckState
import app.contentlist.FormConditions
import app.form.ComposeState
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import styling.applyStyle
import themes.resolveColor

/**
 * Tick-box widget: one box per item. Its value lists the ticked items' uuids joined by ";" (an
 * empty value when none is ticked).
 */
class CheckboxWidgetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = TextView(context)
    private val boxes = LinearLayout(context)

    init {
        orientation = VERTICAL
        boxes.orientation = VERTICAL
        addView(title)
        addView(boxes)
    }

    fun bind(state: ComposeState, onValueChanged: (String, String) -> Unit) {
        title.setTextColor(resolveColor(context, R.attr.textColorPrimary))
        title.applyStyle(context, state.title.resolve(true), state.description)

        // Splits every translation's value on ";", drops blank parts, parses each part and keeps
        // the first component of the parts marked CHECKED. The set is mutable and shared by all
        // boxes of this bind.
        val ticked = state.translations.flatMap { it.originalOrEmpty.split(";") }
            .filter { it.isNotBlank() }
            .map { FormConditions.parseCheckedValue(it) }
            .filter { it.second == CheckState.CHECKED }
            .map { it.first }
            .toMutableSet()

        // Old boxes are dropped, so a rebind never keeps boxes or listeners from an earlier state.
        boxes.removeAllViews()
        val editable = state.status != WidgetStatus.COMPLETED && state.status != WidgetStatus.DISABLED
        state.options.forEach { option ->
            val box = CheckBox(context)
            box.text = option.title.resolve(true)
            // Checked before the listener is attached, so setting the starting state reports
            // nothing.
            box.isChecked = option.uuid in ticked
            box.isEnabled = editable
            box.setTextColor(
                resolveColor(context, if (state.status == WidgetStatus.INPUT_ERROR) R.attr.colorErrorAccent else R.attr.textColorPrimary),
            )
            // For options [a, b, c] with c ticked, ticking a gives "a;c"; unticking every box
            // gives an empty value.
            box.setOnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
                if (checked) ticked += option.uuid else ticked -= option.uuid
                // The value keeps the items' order.
                onValueChanged(state.uuid, state.options.map { it.uuid }.filter { it in ticked }.joinToString(";"))
            }
            boxes.addView(box)
        }
        // Ordered so a widget that cannot be edited ends with the secondary colour even when it is
        // also in error.
        if (state.status == WidgetStatus.INPUT_ERROR) title.setTextColor(resolveColor(context, R.attr.colorErrorAccent))
        if (!editable) title.setTextColor(resolveColor(context, R.attr.textColorSecondary))
    }

    /**
     * Removing the listeners stops an unbound item's boxes from calling a callback left from an
     * earlier bind.
     */
    fun unbind() {
        for (i in 0 until boxes.childCount) (boxes.getChildAt(i) as? CheckBox)?.setOnCheckedChangeListener(null)
    }
}
