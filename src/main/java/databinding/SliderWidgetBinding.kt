/*
 * Adds a slider widget's title and then its IndicatorSeekBar to the given parent, in that order.
 * The binding keeps that parent as root and creates no view to wrap them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.warkiz.widget.IndicatorSeekBar

/** The views of a slider widget: its title and the seek bar. */
class SliderWidgetBinding private constructor(
    val root: View,
    val title: TextView,
    val seekBar: IndicatorSeekBar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SliderWidgetBinding {
            val context = inflater.context
            FormWidgetViews.vertical(parent)
            val title = FormWidgetViews.text(context, parent)
            // The seek bar is added after the title, so it follows the title in the parent's child
            // order.
            val bar = IndicatorSeekBar(context).also { parent.addView(it, FormWidgetViews.matchWidth()) }
            return SliderWidgetBinding(parent, title, bar)
        }
    }
}
