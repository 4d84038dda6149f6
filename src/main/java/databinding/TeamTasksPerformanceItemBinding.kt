/*
 * Builds the team tasks item in code as a vertical root holding a clickable header and a
 * ConstraintLayout. The row helper fills that layout with four label-and-bar pairs, each chained
 * below the bar added before it. Every bar starts at a width share of 0, so nothing shows until a
 * caller sets a share on the bar's fixed id. The extension property at the end maps
 * matchConstraintPercentWidth onto ConstraintSet.Layout.widthPercent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import net.cylerel.app.R

/**
 * The team tasks item's views (its layout is not in the code, so they are made here): a header,
 * then in [container] one row per result, its label above a bar whose width is the result's share
 * (each bar carries the id TeamTasksPerformanceItem sets that share on). A row's label is the row
 * that takes clicks ([completedResult] ...).
 */
class TeamTasksPerformanceItemBinding private constructor(
    val root: LinearLayout,
    val header: TextView,
    val container: ConstraintLayout,
    val completedLabel: TextView,
    val completedValue: View,
    val missedLabel: TextView,
    val missedValue: View,
    val consecutivelyMissedLabel: TextView,
    val consecutivelyMissedValue: View,
    val completelyMissedLabel: TextView,
    val completelyMissedValue: View,
) {
    /**
     * These are the labels themselves, not extra views, so a click listener set here is set on the
     * label.
     */
    val completedResult: View get() = completedLabel
    val missedResult: View get() = missedLabel
    val consecutivelyMissedResult: View get() = consecutivelyMissedLabel
    val completelyMissedResult: View get() = completelyMissedLabel

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TeamTasksPerformanceItemBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val header = TextView(context).apply { setText(R.string.stats_team_tasks_title); isClickable = true }
            val container = ConstraintLayout(context).apply { id = View.generateViewId() }
            root.addView(header)
            root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Holds the id of the last bar added, which the next label hangs under. Its first
            // value is PARENT_ID, so the first label pins to the container's top.
            var above = ConstraintSet.PARENT_ID
            fun row(barId: Int): Pair<TextView, View> {
                val label = TextView(context).apply { id = View.generateViewId(); isClickable = true }
                // A width of 0 with both start and end tied to the parent makes the label span the
                // container.
                container.addView(label, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    // For example, the completed label gets topToTop = PARENT_ID, while the missed
                    // label gets topToBottom = the completed bar's id.
                    if (above == ConstraintSet.PARENT_ID) topToTop = above else topToBottom = above
                })
                // The bar takes the caller's fixed id rather than a generated one, so code outside
                // can find it; each call must pass a distinct id.
                val bar = View(context).apply { id = barId; setBackgroundColor(0xFF4CAF50.toInt()) }
                // The 8 dp height is converted to pixels, so a density of 2 gives 16 px.
                container.addView(bar, ConstraintLayout.LayoutParams(0, (8 * context.resources.displayMetrics.density).toInt()).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    horizontalBias = 0f
                    topToBottom = label.id
                    // In percent mode, with bias 0, the bar's width is that share of the
                    // container, aligned to its start. A share of 0.25 gives a quarter-width bar,
                    // and the starting 0f gives none.
                    matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
                    matchConstraintPercentWidth = 0f
                })
                // Later rows chain below this bar, so the order of the row calls is the order on
                // screen.
                above = bar.id
                return label to bar
            }
            val completed = row(R.id.completed_value_guideline)
            val missed = row(R.id.missed_value_guideline)
            val consecutivelyMissed = row(R.id.consecutive_missed_value_guideline)
            val completelyMissed = row(R.id.completely_missed_value_guideline)
            // When attachToParent is false, or parent is null, the caller must add root itself.
            if (attachToParent) parent?.addView(root)
            return TeamTasksPerformanceItemBinding(
                root, header, container,
                completed.first, completed.second, missed.first, missed.second,
                consecutivelyMissed.first, consecutivelyMissed.second, completelyMissed.first, completelyMissed.second,
            )
        }
    }
}

/** ConstraintSet's share of the parent width, under the name the team tasks item sets it by. */
var ConstraintSet.Layout.matchConstraintPercentWidth: Float
    get() = widthPercent
    set(value) { widthPercent = value }
