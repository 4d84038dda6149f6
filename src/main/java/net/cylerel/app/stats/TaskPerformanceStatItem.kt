/*
 * Draws the user-versus-group task summary as a touch-disabled bar chart, with the same setup as
 * the incident item. The layout is inflated on first access of binding. bindStats replaces the
 * click listener, sets up the axes, and builds four bars: scans at x 1 and 2, form completions at
 * x 4 and 5. It then assigns the data and redraws, rebuilding everything on each call.
 */
package net.cylerel.app.stats

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import databinding.TaskPerformanceStatItemBinding
import app.stats.domain.TaskStat
import net.cylerel.app.R
import statsui.TaskFormatter
import statsui.TaskValueFormatter
import theme.getThemeColor

class TaskPerformanceStatItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation attaches the layout to this view the first time bindStats touches binding.
     */
    private val binding by lazy {
        TaskPerformanceStatItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null onClick leaves the container clickable, but a tap does nothing.
     */
    fun bindStats(taskStats: TaskStat, onClick: (() -> Unit)?) {
        binding.container.setOnClickListener { onClick?.invoke() }
        val context = context
        binding.chart.apply {
            setNoDataText(context.getString(R.string.stats_no_data))
            setBackgroundColor(Color.TRANSPARENT)
            description.isEnabled = false
            setTouchEnabled(false) // Optional: disable touch interactions
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)

            // Hide right axis
            axisRight.isEnabled = false

            legend.isEnabled = false // Hide legend for a cleaner look

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(true) // Optional: show axis line
                setDrawLabels(true)
                axisLineColor = context.getThemeColor(2130968882)
                // A granularity of 1 keeps x labels at whole positions, matching the integer entry
                // x values that TaskFormatter receives.
                granularity = 1f
                valueFormatter = TaskFormatter(context)
                textColor = context.getThemeColor(2130968903)
            }

            setFitBars(true)
            xAxis.setCenterAxisLabels(true)

            axisLeft.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
                axisLineColor = Color.TRANSPARENT
                granularity = 1f
            }

            // Only positive counts compete for the axis top. Scans 0 and 4 with completions 9 and
            // 0 give 9. If all counts are zero, the fallback 2 is used.
            val maxValue = arrayOf(
                taskStats.userScans.takeIf { it > 0 },
                taskStats.groupScans.takeIf { it > 0 },
                taskStats.userFormCompletions.takeIf { it > 0 },
                taskStats.groupFormCompletions.takeIf { it > 0 }
            ).filterNotNull().maxOrNull() ?: 2

            axisLeft.axisMinimum = 0f
            axisLeft.axisMaximum = maxValue.toFloat()

            // Slot 3 is left empty as the gap between the scan pair and the completion pair.
            val entries = ArrayList<BarEntry>().apply {
                add(BarEntry(1f, taskStats.userScans.toFloat()))
                add(BarEntry(2f, taskStats.groupScans.toFloat()))
                add(BarEntry(4f, taskStats.userFormCompletions.toFloat()))
                add(BarEntry(5f, taskStats.groupFormCompletions.toFloat()))
            }
            val dataSet = BarDataSet(entries, "Tasks").apply {
                // Only two colors are given for four bars. The data set cycles colors by entry
                // index, so bars alternate user color, group color, user color, group color.
                colors = listOf(
                    ContextCompat.getColor(context, R.color.stats_tasks_user),
                    ContextCompat.getColor(context, R.color.stats_tasks_group),
                )
            }
            val data = BarData(dataSet)

            data.setValueFormatter(TaskValueFormatter())
            data.setValueTextColor(context.getThemeColor(2130968903))
            // Entry bounds are recalculated before the data is assigned to the chart.
            data.dataSets.forEach { it.calcMinMax() }

            this.data = data
            invalidate()
        }
    }
}
