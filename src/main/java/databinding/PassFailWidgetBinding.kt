package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * The views of a pass/fail widget: g the title, f the score text, h the row of option buttons
 * b (pass), d (fail), e (n/a) and c (unknown).
 */
class PassFailWidgetBinding private constructor(
    val root: View,
    val b: MaterialButton,
    val c: MaterialButton,
    val d: MaterialButton,
    val e: MaterialButton,
    val f: TextView,
    val g: TextView,
    val h: LinearLayout,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): PassFailWidgetBinding {
            val context = inflater.context
            FormWidgetViews.vertical(parent)
            val title = FormWidgetViews.text(context, parent)
            val score = FormWidgetViews.text(context, parent)
            val row = LinearLayout(context).also { parent.addView(it, FormWidgetViews.matchWidth()) }
            val pass = FormWidgetViews.checkableButton(context, row)
            val fail = FormWidgetViews.checkableButton(context, row)
            val na = FormWidgetViews.checkableButton(context, row)
            val unknown = FormWidgetViews.checkableButton(context, row)
            return PassFailWidgetBinding(parent, pass, unknown, fail, na, score, title, row)
        }
    }
}

/** The pass/fail widget item names its binding CreateTagViewModel. */
typealias CreateTagViewModel = PassFailWidgetBinding
