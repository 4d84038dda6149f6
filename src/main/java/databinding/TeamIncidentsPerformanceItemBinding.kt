package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.HorizontalBarChart
import net.cylerel.app.R

/**
 * The team incidents item's views (its layout is not in the code, so they are made here): in
 * [container], the one that takes clicks, a title with the number of open incidents ([textView])
 * beside it, the categories' stacked bar ([chart]) and the category rows ([list]).
 */
class TeamIncidentsPerformanceItemBinding private constructor(
    val root: LinearLayout,
    val container: LinearLayout,
    val textView: TextView,
    val chart: HorizontalBarChart,
    val list: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TeamIncidentsPerformanceItemBinding {
            val context = inflater.context
            val density = context.resources.displayMetrics.density
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; isClickable = true }
            val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val title = TextView(context).apply { setText(R.string.stats_team_incidents_title) }
            val count = TextView(context).apply { setPadding((8 * density).toInt(), 0, 0, 0) }
            header.addView(title)
            header.addView(count)
            val chart = HorizontalBarChart(context)
            val list = RecyclerView(context)
            container.addView(header)
            container.addView(chart, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (24 * density).toInt()))
            container.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            if (attachToParent) parent?.addView(root)
            return TeamIncidentsPerformanceItemBinding(root, container, count, chart, list)
        }
    }
}
