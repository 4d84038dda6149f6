/*
 * Shows the home summary card for incidents under review: the reviewing count, a last-sync line
 * and, when any finalized, invalidated or in-progress count is positive, a single stacked bar
 * chart with a row for each positive count. bindSummary configures the chart again on every call.
 * It builds one entry whose three stack values follow the order of the colour list. When all three
 * counts are zero or less, it hides the chart, its rows, the title and the timeline.
 */
package net.cylerel.app.home.feed

import a6.a_2
import a6.b_2
import a6.a
import a6.k
import net.cylerel.app.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.BarEntry
import databinding.IncidentsToReviewBinding
import formatting.formatDate
import formatting.toLocalDate
import java.util.Date

class IncidentsToReviewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: IncidentsToReviewBinding by lazy {
        IncidentsToReviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindSummary(
        lastSyncAt: Long?,
        reviewing: Int, intoProgress: Int,
        invalidated: Int, finalized: Int,
        onIncidentsClick: () -> Unit,
        onClearClick: () -> Unit,
    ) = binding.run {
        itemLayout.setOnClickListener { onIncidentsClick() }
        left.text = reviewing.toString()
        // With no recorded sync time, the current time is formatted instead.
        summaryText.text = context.getString(R.string.home_incidents_summary, formatDate(Date(lastSyncAt ?: Date().time).toLocalDate(), true))

        val chartViews = listOf<View>(
            finalizedRow,
            intoProgressRow,
            reviewedRow,
            title,
            timeline,
            chart
        )

        if (finalized > 0 || intoProgress > 0 || invalidated > 0) {
            // The stack order is finalized, invalidated, then in progress, and the colour list
            // below matches it: gold, orange, green.
            val values = floatArrayOf(
                finalized.toFloat(),
                invalidated.toFloat(),
                intoProgress.toFloat()
            )
            // The stack total of the positive counts: 3, 5 and 2 give 10.
            val maxValue = values.filter { it > 0f }.sum()

            val colors = listOf(
                ContextCompat.getColor(context, R.color.gold),
                ContextCompat.getColor(context, R.color.orange),
                ContextCompat.getColor(context, R.color.green)
            )

            // Touch, drag, scaling and zoom are all off, so the chart only displays the stack.
            chart.setNoDataText(context.getString(R.string.no_chart_data_available))
            chart.setBackgroundColor(Color.TRANSPARENT)
            chart.description.isEnabled = false // Disable description
            chart.setTouchEnabled(false) // Disable touch gestures
            chart.isDragEnabled = false
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)
            chart.setDrawGridBackground(false)

            chart.axisRight.isEnabled = false // Hide right axis

            chart.legend.isEnabled = false // Disable the legend box

            // X axis
            val xAxis = chart.xAxis
            xAxis.s = false
            xAxis.t = false
            xAxis.u = false
            xAxis.i = 0
            xAxis.g()
            xAxis.f(0.0f)

            // Left axis, given the stack total
            val leftAxis = chart.axisLeft
            leftAxis.u = false
            leftAxis.t = false
            leftAxis.s = false
            leftAxis.i = 0
            leftAxis.g()
            leftAxis.f(maxValue)

            // Data entry
            val entries = ArrayList<BarEntry>()
            // One BarEntry built from the whole array gives a single bar split into the three
            // counts in array order.
            entries.add(BarEntry(values))

            // Data set (single stacked bar)
            val dataSet = b_2("Incidents To Review", entries)
            dataSet.a = colors // Set colors for each stacked section

            val data = a_2(dataSet)
            data.k()

            // Negative extra offsets pull the drawing area outward on every side, past the chart's
            // own padding.
            chart.setExtraOffsets(-20f, -20f, -20f, -20f)
            chart.data = data

            chart.invalidate()

            // reviewedText and reviewedRow carry the invalidated count, and awaitingText carries
            // the in-progress count.
            finalizedText.text = finalized.toString()
            reviewedText.text = invalidated.toString()
            awaitingText.text = intoProgress.toString()

            // A row is shown only for a positive count, so a zero section has no label even while
            // the chart is visible.
            finalizedRow.isVisible = finalized > 0
            reviewedRow.isVisible = invalidated > 0
            intoProgressRow.isVisible = intoProgress > 0

            chart.isVisible = true
            title.isVisible = true
            timeline.isVisible = true

            // Tapping the timeline calls onClearClick, which is separate from the card click that
            // calls onIncidentsClick.
            timeline.setOnClickListener { onClearClick() }
        } else {
            chartViews.forEach { it.isVisible = false }
        }
    }
}
