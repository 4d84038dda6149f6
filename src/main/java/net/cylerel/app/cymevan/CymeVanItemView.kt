/*
 * Shows one monitored entry as a list row. A caller builds the view, then calls bind with an item
 * and a click handler, and bind fills every label from that item. The on-site, off-site and
 * pending counts drive both the text labels and one stacked bar chart, whose axis limits come from
 * the same counts. The bottom labels show the repeat label, the schedule range and a run-time text
 * chosen from the item's status and end date. All child views come from the lazily inflated
 * binding, so nothing is inflated until bind first reads it.
 */
package net.cylerel.app.cymevan

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import databinding.OnSiteFeedItemBinding
import net.cylerel.app.R
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import app.cymevan.domain.CymeVanDomainModel
import utils.formatDate
import utils.formatDuration
import utils.formatScheduleRange
import utils.labelRes
import utils.themeColor
import utils.toDateTime
import Ri.a_2
import Ri.n_2
import Ri.o_2

class CymeVanItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * A zero defStyleAttr means no default style attribute is applied.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Inflates the row layout into this view, attached as children, on first access. The only
     * access is in bind, so the view has no children before the first bind call, and later binds
     * reuse the same inflated views.
     */
    private val binding by lazy {
        OnSiteFeedItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call overwrites the labels, visibilities and chart data and replaces the click
     * listener, so a reused view keeps nothing from its previous item.
     */
    fun bind(
        item: CymeVanDomainModel,
        onClick: (CymeVanDomainModel) -> Unit
    ) {
        binding.rowContentLayout.setOnClickListener {
            onClick.invoke(item)
        }
        binding.rowInfoTitleText.text = item.name
        binding.rowInfoDescriptionText.text = item.location
        // A blank location, meaning empty or only whitespace, hides the description and also the
        // separator below. Both checks read the text that was just set.
        binding.rowInfoDescriptionText.visibility =
            if (binding.rowInfoDescriptionText.text.isBlank()) {
                View.GONE
            } else View.VISIBLE

        binding.rowInfoSeparator.visibility =
            if (binding.rowInfoDescriptionText.text.isBlank()) {
                View.GONE
            } else View.VISIBLE

        binding.countsLastScheduledLabel.text = item.expected.toString()

        binding.countsOnSiteLabel.text = item.onSiteCount.toString()

        // Each percentage is passed in its toString form into the same format string, so the three
        // percent labels share one pattern.
        binding.percentOnSiteLabel.text = context.getString(
            R.string.all_incidents_percentage,
            item.onSitePercent.toString()
        )

        binding.countsOffSiteLabel.text = item.offSiteCount.toString()

        binding.percentOffSiteLabel.text = context.getString(
            R.string.all_incidents_percentage,
            item.offSitePercent.toString()
        )

        binding.countsCheckedInLabel.text = item.pendingCount.toString()

        binding.percentCheckedInLabel.text = context.getString(
            R.string.all_incidents_percentage,
            item.pendingPercent.toString()
        )

        binding.onSiteAlertLayout.visibility =
            if (item.hasSensorsStillOnSite) View.VISIBLE else View.GONE

        // The order here is on-site, off-site, pending. The colour list below uses the same order,
        // so the two must change together.
        val finalValues = listOf(
            item.onSiteCount,
            item.offSiteCount,
            item.pendingCount,
        ).map {
            it.toFloat()
        }.toFloatArray()

        // The counts are stacked in one bar, so the left axis runs from 0 to their sum and the
        // whole bar fills the height. For example, counts 4, 2 and 1 give an axis from 0 to 7.
        val highestCount = finalValues.sum()
        //Chart
        binding.chart.apply {

            //Chart Design
            setNoDataText(context.getString(R.string.all_incidents_status_loading))
            setBackgroundColor(Color.TRANSPARENT)
            description.isEnabled = false

            //Remove interactions and labels
            setTouchEnabled(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)

            // X Axis
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                labelCount = 0
                setDrawLabels(false)
                axisMinimum = 0f
                // Minimum and maximum are both 0, so the x axis spans no width. With labels, lines
                // and grid switched off, it draws nothing.
                setAxisMaximum(0f)
            }
            //Left Y Axis
            axisLeft.apply {
                setDrawLabels(false)
                setDrawAxisLine(false)
                setDrawGridLines(false)
                labelCount = 0
                setDrawLabels(false)
                axisMinimum = 0f
                // When all three counts are zero, highestCount is 0 and this maximum equals the
                // minimum.
                setAxisMaximum(highestCount)
            }

            //Right Y Axis
            axisRight.isEnabled = false

            legend.isEnabled = false
            // A single entry holds all three values, so the chart draws exactly one bar.
            val entries = arrayListOf(BarEntry(finalValues))

            // Colours are resolved from theme attributes
            val colors  = mutableListOf(
                context.themeColor(2130969790),
                context.themeColor(2130969783),
                context.themeColor(2130969820))


            // This label is never shown, because the legend is disabled above.
            val set = BarDataSet(entries, "Onsite")
            set.colors = colors

            val barData = BarData(set)
            //Set bar thickness
            barData.setBarWidth(1.25f)
            // Recomputes the data's cached minimum and maximum before the chart takes the data.
            barData.notifyDataChanged()
            // Negative extra offsets push the drawing area past the view's edges on every side,
            // removing the chart's default padding around the bar.
            setExtraOffsets(-20f,-20f,-20f,-20f)
            data = barData
            // Requests a redraw, so the new data appears even if the view was already drawn for an
            // earlier item.
            invalidate()

        }

        binding.scheduledRunrateLabel.text = context?.getString(item.monitorRepeat.labelRes())

        binding.scheduledDateLabel.text = item.startDate.toDateTime().formatScheduleRange(item.endDate.toDateTime(), item.monitorRepeat)

        // Interrupted items get 0, so they always skip the duration branch and fall through to one
        // of the two texts below.
        val runTime = when {
            //Set run time to 0 for interrupted monitors
            item.status == MonitorActivityPeriodStatus.INTERRUPTED -> 0L
            else -> n_2(a_2(), item.endDate.toDateTime(), o_2.g()).e(a_2()).a
        }

        // Only a positive runTime shows a formatted duration. Zero or negative values go on to the
        // end-date checks.
        if (runTime > 0L) {
            //Get duration between now and the end date
            binding.scheduledRunrateLabel2.text =
                n_2(a_2(), item.endDate.toDateTime(), o_2.g()).formatDuration(context, false)
        } else if (item.endDate.toDateTime().t() == a_2().t()) {
            // Reached when runTime is not positive and the end date and a_2() give the same t()
            // value. This resource takes no argument; the last branch instead formats the end date
            // into its text.
            binding.scheduledRunrateLabel2.text = context.getString(2131952359)
        } else {
            //Handle case where end date is in past
            binding.scheduledRunrateLabel2.text =
                context.getString(2131952360, item.endDate.toDateTime().formatDate())
        }
    }
}
