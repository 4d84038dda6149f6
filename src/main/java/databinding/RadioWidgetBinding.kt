package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

/** The views of a radio widget: d the title, c the score text, b the group of option buttons. */
class RadioWidgetBinding private constructor(
    val root: View,
    val b: RadioGroup,
    val c: TextView,
    val d: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): RadioWidgetBinding {
            val context = inflater.context
            FormWidgetViews.vertical(parent)
            val title = FormWidgetViews.text(context, parent)
            val score = FormWidgetViews.text(context, parent)
            val group = RadioGroup(context).also { parent.addView(it, FormWidgetViews.matchWidth()) }
            return RadioWidgetBinding(parent, group, score, title)
        }
    }
}

/** The radio widget item names its binding RemoveFormRef. */
typealias RemoveFormRef = RadioWidgetBinding
