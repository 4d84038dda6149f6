/*
 * Shows a team's incident breakdown in three parts: a total count, one stacked bar of per-category
 * counts, and a list of category rows. bindData creates a fresh category adapter and binds it to
 * the list, then fills the text and chart. Last, it submits one CategoryStatItem per stat through
 * the stored adapter. clearAdapter undoes the adapter wiring. After it runs, bindData must be
 * called again before rows can show.
 */
package net.cylerel.app.stats

import adapter.ItemAdapter
import adapter.bindAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import categorystats.createCategoryStatsAdapter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import databinding.TeamIncidentsPerformanceItemBinding
import app.stats.domain.DalviRoStat
import app.stats.ui.CategoryStatItem
import net.cylerel.app.R

class TeamIncidentsPerformanceItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding by lazy {
        TeamIncidentsPerformanceItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * Holds the adapter from the latest bindData. It is null before the first bind and after
     * clearAdapter.
     */
    private var adapter: ItemAdapter? = null

    fun bindData(
        dalviRoStats: List<DalviRoStat>, incidentCount: Int, onClick: (() -> Unit)?
    ) {
        // Each call builds a new adapter and replaces the one bound before.
        val currentAdapter = createCategoryStatsAdapter()
        binding.list.bindAdapter(currentAdapter)
        binding.list.setHasFixedSize(false)
        // IMPORTANT: Store the adapter instance
        adapter = currentAdapter

        binding.container.setOnClickListener { onClick?.invoke() }

        // The count is displayed as passed in; it is not derived from the category values.
        binding.textView.text = incidentCount.toString()

        val context = context
        binding.chart.apply {
            // One value per category, stacked into a single horizontal bar
            val values = dalviRoStats
                .map { it.numIncidents.toFloat() }.toFloatArray()

            // Calculate the sum of all incident values for horizontal stacking
            val totalIncidents = values.sum()

            setNoDataText(context.getString(R.string.stats_no_data))
            setBackgroundColor(Color.TRANSPARENT)
            description.isEnabled = false
            setTouchEnabled(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)

            // Hide all axes and labels since we're showing a single stacked bar
            axisRight.isEnabled = false
            legend.isEnabled = false

            // Hide X-axis completely
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
                axisLineColor = Color.TRANSPARENT
                granularity = 1f
                axisMinimum = 0f
            }

            // Hide left axis as well
            axisLeft.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
                axisLineColor = Color.TRANSPARENT
                granularity = 1f
            }

            // The axis spans exactly the stack total, so the bar fills the whole axis. Values 3,
            // 5, 2 give 10, with segment edges at 3, 8 and 10. An empty list gives a total of 0
            // for both ends.
            axisLeft.axisMinimum = 0f
            axisLeft.axisMaximum = totalIncidents

            // A single stacked entry holding every category value
            val entries = arrayListOf(
                BarEntry(0f, values)
            )

            val dataSet = BarDataSet(entries, "Team Incidents").apply {
                // Stack segment i takes color i. With more than ten categories, the colors wrap
                // around and repeat.
                colors = listOf(
                    ContextCompat.getColor(context, R.color.stats_incidents_opened_group),
                    ContextCompat.getColor(context, R.color.stats_category_2),
                    ContextCompat.getColor(context, R.color.stats_category_3),
                    ContextCompat.getColor(context, R.color.stats_category_4),
                    ContextCompat.getColor(context, R.color.stats_incidents_closed_user),
                    ContextCompat.getColor(context, R.color.stats_category_6),
                    ContextCompat.getColor(context, R.color.stats_category_7),
                    ContextCompat.getColor(context, R.color.stats_category_8),
                    ContextCompat.getColor(context, R.color.stats_category_9),
                    ContextCompat.getColor(context, R.color.stats_incidents_updated_group),
                )
            }

            val data = BarData(dataSet)
            data.barWidth = 1.8f // Make the bar thicker
            // Bounds are recomputed after the bar width change, before the data is assigned.
            data.notifyDataChanged()
            // Negative offsets shrink the margins around the content area, so the single bar
            // reaches toward the view's edges.
            setExtraOffsets(-20f, -20f, -20f, -20f)
            this.data = data
            invalidate()
        }

        // The adapter field was set earlier in this call, so the category rows are submitted in
        // the same order as the stack segments.
        adapter?.submitList(dalviRoStats.map(::CategoryStatItem))
    }

    /**
     * The list is detached first, then the adapter's current item is cleared, then the reference
     * is dropped. Later submits through the field do nothing until bindData runs again.
     */
    fun clearAdapter() {
        binding.list.adapter = null
        adapter?.currentItem = null
        adapter = null
    }
}
