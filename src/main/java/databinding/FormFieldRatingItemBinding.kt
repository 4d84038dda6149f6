/*
 * Builds the rating widget's views in code directly inside the given parent, turning it into a
 * vertical stack of a full-width title above the bar, and returns the parent as the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

/** The views of a rating widget: its title and a five-star bar in whole steps. */
class FormFieldRatingItemBinding private constructor(
    val root: View,
    val title: TextView,
    val ratingBar: RatingBar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): FormFieldRatingItemBinding {
            val context = inflater.context
            FormWidgetViews.vertical(parent)
            val title = FormWidgetViews.text(context, parent)
            val bar = RatingBar(context)
            bar.numStars = 5
            // With five stars and a step of 1, the bar only holds whole ratings from 0 to 5.
            bar.stepSize = 1f
            parent.addView(bar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return FormFieldRatingItemBinding(parent, title, bar)
        }
    }
}
