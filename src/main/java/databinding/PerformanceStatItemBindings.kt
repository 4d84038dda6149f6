/*
 * Builds a stat item's views in code: a vertical, clickable LinearLayout with a BarChart that
 * fills it. Both binding classes wrap the views that build returns, so they differ only in their
 * type. Their constructors are private, so inflate is the only way to get one. If attachToParent
 * is false, or parent is null, the views are left unattached and the caller must add root itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.github.mikephil.charting.charts.BarChart

/** The views of a performance stat item: a clickable container holding its bar chart. */
open class PerformanceStatItemViews(val root: LinearLayout, val container: LinearLayout, val chart: BarChart) {
    companion object {
        fun build(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PerformanceStatItemViews {
            val context = inflater.context
            val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; isClickable = true }
            val chart = BarChart(context)
            // A height of 0 with weight 1 gives the chart the container's whole height, since the
            // chart is its only child.
            container.addView(chart, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            if (attachToParent) parent?.addView(container)
            // Root and container are the same object, so a listener set through either name lands
            // on one view.
            return PerformanceStatItemViews(container, container, chart)
        }
    }
}

/** The incident performance item's views (container, chart). */
class IncidentPerformanceStatItemBinding private constructor(views: PerformanceStatItemViews) :
    PerformanceStatItemViews(views.root, views.container, views.chart) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            IncidentPerformanceStatItemBinding(build(inflater, parent, attachToParent))
    }
}

/** The task performance item's views (container, chart). */
class TaskPerformanceStatItemBinding private constructor(views: PerformanceStatItemViews) :
    PerformanceStatItemViews(views.root, views.container, views.chart) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TaskPerformanceStatItemBinding(build(inflater, parent, attachToParent))
    }
}
