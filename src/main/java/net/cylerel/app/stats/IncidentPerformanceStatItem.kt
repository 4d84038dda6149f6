/*
 * Draws one user-versus-group incident summary as a bar chart that ignores touch input. The view's
 * layout is inflated and attached the first time binding is read. bindStats wires the container's
 * click handler and configures the chart's look and axes. It then builds six bars in three
 * user/group pairs and assigns them as the chart's data. The only state kept between calls is the
 * inflated views, so each call rebuilds the chart from scratch.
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
import databinding.IncidentPerformanceStatItemBinding
import app.stats.domain.IncidentStat
import net.cylerel.app.R
import statsui.IntegerValueFormatter
import app.stats.ui.LevelLabelFormatter
import theme.getThemeColor

class IncidentPerformanceStatItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation attaches the layout to this view (attachToRoot true), so the children are added on
     * the first access, which happens inside bindStats.
     */
    private val binding by lazy {
        IncidentPerformanceStatItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Every call replaces the click listener and the chart data, so calling it again never piles
     * up entries. A null onClick still makes the container clickable, but a tap does nothing.
     */
    fun bindStats(incidentStats: IncidentStat, onClick: (() -> Unit)?) {
        binding.container.setOnClickListener { onClick?.invoke() }
        val context = context
        binding.chart.apply {
            setNoDataText(context.getString(R.string.stats_no_incident_data))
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
                // A granularity of 1 keeps x labels on whole positions, which match the integer x
                // values of the entries below.
                granularity = 1f
                valueFormatter = LevelLabelFormatter(context)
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

            // The left axis top is the largest positive count; zero and negative counts are
            // dropped first. Counts 3, 0, 7, 1, 0, 2 give 7, so the tallest bar reaches the top.
            // If every count is zero or less, the list is empty and the fallback 2 gives the axis
            // some height.
            val maxValue = arrayOf(
                incidentStats.userOpenedIncidents.takeIf { it > 0 },
                incidentStats.groupOpenedIncidents.takeIf { it > 0 },
                incidentStats.userUpdatedIncidents.takeIf { it > 0 },
                incidentStats.groupUpdatedIncidents.takeIf { it > 0 },
                incidentStats.userClosedIncidents.takeIf { it > 0 },
                incidentStats.groupClosedIncidents.takeIf { it > 0 }
            ).filterNotNull().maxOrNull() ?: 2

            axisLeft.axisMinimum = 0f
            axisLeft.axisMaximum = maxValue.toFloat()

            // X positions 1,2 then 4,5 then 7,8 leave slots 3 and 6 empty as gaps between the
            // pairs. LevelLabelFormatter receives these same x values when it labels the axis.
            val entries = ArrayList<BarEntry>().apply {
                add(BarEntry(1f, incidentStats.userOpenedIncidents.toFloat()))
                add(BarEntry(2f, incidentStats.groupOpenedIncidents.toFloat()))
                add(BarEntry(4f, incidentStats.userUpdatedIncidents.toFloat()))
                add(BarEntry(5f, incidentStats.groupUpdatedIncidents.toFloat()))
                add(BarEntry(7f, incidentStats.userClosedIncidents.toFloat()))
                add(BarEntry(8f, incidentStats.groupClosedIncidents.toFloat()))
            }
            val dataSet = BarDataSet(entries, "Incidents").apply {
                // Colors are applied in entry order, so the six colors line up one-to-one with the
                // six bars above.
                colors = listOf(
                    ContextCompat.getColor(context, R.color.stats_incidents_opened_user),
                    ContextCompat.getColor(context, R.color.stats_incidents_opened_group),
                    ContextCompat.getColor(context, R.color.stats_incidents_updated_user),
                    ContextCompat.getColor(context, R.color.stats_incidents_updated_group),
                    ContextCompat.getColor(context, R.color.stats_incidents_closed_user),
                    ContextCompat.getColor(context, R.color.stats_incidents_closed_group),
                )
            }
            val data = BarData(dataSet)

            data.setValueFormatter(IntegerValueFormatter())
            data.setValueTextColor(context.getThemeColor(2130968903))
            // Entry bounds are recalculated on each data set before the data is handed to the
            // chart.
            data.dataSets.forEach { it.calcMinMax() }

            // Assigning data and then invalidating makes the chart redraw with the new bars.
            this.data = data
            invalidate()
        }
    }
}
