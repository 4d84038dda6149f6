/*
 * Builds the text widget's views in code directly inside the given parent, which becomes both the
 * binding's root and a vertical stack. From top to bottom the parent holds the label, a
 * FrameLayout that wraps the EditText, a hidden counter and a hidden image button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** The views of a text widget: label, bordered field, length counter and translate button. */
class EditorFields private constructor(
    val root: View,
    val label: TextView,
    val border: FrameLayout,
    val editText: EditText,
    val counter: TextView,
    val translateButton: ImageView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): EditorFields {
            val context = inflater.context
            FormWidgetViews.vertical(parent)
            val label = FormWidgetViews.text(context, parent)
            val border = FrameLayout(context)
            val editText = EditText(context)
            // The EditText is added to the border rather than to the parent, so the FrameLayout,
            // not the field, takes the second place in the stack.
            border.addView(editText, FormWidgetViews.matchWidth())
            parent.addView(border, FormWidgetViews.matchWidth())
            // The counter starts hidden with the text "1024", so callers that want it shown must
            // set its visibility themselves.
            val counter = FormWidgetViews.gone(FormWidgetViews.text(context, parent)) as TextView
            counter.text = "1024"
            val translateButton = ImageView(context).also { parent.addView(it) }
            translateButton.visibility = View.GONE
            return EditorFields(parent, label, border, editText, counter, translateButton)
        }
    }
}
