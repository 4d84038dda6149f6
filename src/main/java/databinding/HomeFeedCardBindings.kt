package databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.github.mikephil.charting.charts.BarChart
import net.cylerel.app.R

// The home feed's card rows (NextTaskItemView, OpenTasksItem, IncidentsToReviewItem). Their layouts
// are not in the code, so the views are made here, each card under its heading.

private fun Context.label(@StringRes text: Int) = TextView(this).apply { setText(text) }

private fun Context.column(vararg views: View) = LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL
    views.forEach { addView(it) }
}

private fun Context.card(content: View) = LinearLayout(this).apply { isClickable = true; addView(content) }

private fun Context.bar() = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

/** The next task row: [nextTaskCard] takes the click; the task's name, its time left and progress. */
class NextTaskItemBinding private constructor(
    val root: View,
    val nextTaskCard: LinearLayout,
    val taskNameText: TextView,
    val remainingTimeText: TextView,
    val progressBar: ProgressBar,
    val progressText: TextView,
) {
    companion object {
        /** Made into [parent] (the row). */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): NextTaskItemBinding {
            val context = inflater.context
            val name = TextView(context)
            val remaining = TextView(context)
            val bar = context.bar()
            val percent = TextView(context)
            val card = context.card(context.column(name, remaining, bar, percent))
            val root = context.column(context.label(R.string.home_next_task), card)
            parent.addView(root)
            return NextTaskItemBinding(root, card, name, remaining, bar, percent)
        }
    }
}

/** The open tasks row: [openTasksCard] takes the click; the count, how many reached their goal and the bar. */
class OpenTasksItemBinding private constructor(
    val rootLayout: LinearLayout,
    val openTasksCard: LinearLayout,
    val openTasksCountText: TextView,
    val finishedCountText: TextView,
    val openTasksProgress: ProgressBar,
) {
    companion object {
        /** Made into [parent] (the row). */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): OpenTasksItemBinding {
            val context = inflater.context
            val count = TextView(context)
            val finished = TextView(context)
            val bar = context.bar()
            val card = context.card(context.column(count, finished, bar))
            val root = context.column(context.label(R.string.home_open_tasks), card)
            parent.addView(root)
            return OpenTasksItemBinding(root, card, count, finished, bar)
        }
    }
}

/**
 * The incidents to review row: [itemLayout] takes the click; the count ([left]) with its
 * [summaryText]; the chart under its [title], one row per count (closed, updated, opened) and the
 * [timeline] that marks them reviewed.
 */
class IncidentsToReviewBinding private constructor(
    val root: View,
    val itemLayout: LinearLayout,
    val left: TextView,
    val summaryText: TextView,
    val title: TextView,
    val chart: BarChart,
    val finalizedRow: LinearLayout,
    val finalizedText: TextView,
    val reviewedRow: LinearLayout,
    val reviewedText: TextView,
    val intoProgressRow: LinearLayout,
    val awaitingText: TextView,
    val timeline: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IncidentsToReviewBinding {
            val context = inflater.context
            fun row(@StringRes label: Int, value: TextView) = LinearLayout(context).apply {
                addView(context.label(label))
                addView(value)
            }
            val left = TextView(context)
            val summary = TextView(context)
            val title = context.label(R.string.work_incidents)
            val chart = BarChart(context)
            val finalized = TextView(context)
            val reviewed = TextView(context)
            val awaiting = TextView(context)
            val finalizedRow = row(R.string.home_incidents_closed, finalized)
            val reviewedRow = row(R.string.home_incidents_updated, reviewed)
            val intoProgressRow = row(R.string.home_incidents_opened, awaiting)
            val timeline = context.label(R.string.home_incidents_mark_reviewed).apply { isClickable = true }
            val card = context.card(context.column(left, summary, title, chart, finalizedRow, reviewedRow, intoProgressRow, timeline))
            val root = context.column(context.label(R.string.home_incidents_to_review), card)
            if (parent != null && attachToParent) parent.addView(root)
            return IncidentsToReviewBinding(root, card, left, summary, title, chart, finalizedRow, finalized, reviewedRow, reviewed,
                intoProgressRow, awaiting, timeline)
        }
    }
}
