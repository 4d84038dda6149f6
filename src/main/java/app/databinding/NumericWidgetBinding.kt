package app.databinding

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import databinding.FormWidgetViews

/**
 * The views of a numeric widget: b the border around the field, c the length counter, d the
 * not-a-number message, e the field, f the title.
 */
class NumericWidgetBinding private constructor(
    val root: View,
    val b: FrameLayout,
    val c: TextView,
    val d: TextView,
    val e: EditText,
    val f: TextView,
) {
    /** The bordered field the focus listener restyles. */
    val number: View get() = b

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): NumericWidgetBinding {
            val context = inflater.context
            FormWidgetViews.vertical(parent)
            val title = FormWidgetViews.text(context, parent)
            val border = FrameLayout(context)
            val field = EditText(context)
            field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            border.addView(field, FormWidgetViews.matchWidth())
            parent.addView(border, FormWidgetViews.matchWidth())
            val counter = FormWidgetViews.gone(FormWidgetViews.text(context, parent)) as TextView
            val error = FormWidgetViews.gone(FormWidgetViews.text(context, parent)) as TextView
            error.setText(net.cylerel.app.R.string.form_widget_invalid_number)
            return NumericWidgetBinding(parent, border, counter, error, field, title)
        }
    }
}
