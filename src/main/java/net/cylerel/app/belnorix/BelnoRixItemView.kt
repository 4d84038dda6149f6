/*
 * Binds one BelnoRixDomainModel into a task feed layout. Clicks on the root and on the chart both
 * go to the caller's callback. The chart is ranged and bound, and a due label is picked from the
 * item's status and end date. When the remaining time is positive, the chart is bound a second
 * time with an earlier end date, and that second binding is the one the chart keeps. The comment,
 * location, KPI and user views are hidden when their values are zero or empty.
 */
package net.cylerel.app.belnorix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.util.Calendar
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import binding.TaskFeedBinding
import calendar.CalendarBuilder
import calendar.DateInterval
import calendar.ZoneProvider
import charts.bindChartData
import charts.bindChartDataWithRange
import charts.setChartRange
import dates.formatDays
import dates.formatDuration
import dates.toCalendarBuilder
import app.belnorix.BelnoRixDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.ui.components.useraccordion.UserAccordion

class BelnoRixItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated on first access, with this view passed as the parent.
     */
    private val binding: TaskFeedBinding by lazy {
        TaskFeedBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindItem(
        item: BelnoRixDomainModel,
        theme: Theme,
        onItemClicked: (BelnoRixDomainModel) -> Unit
    ) {
        binding.root.setOnClickListener { onItemClicked(item) }
        binding.chartView.setOnClickListener { onItemClicked(item) }

        setChartRange(context, binding.chartView, item.startDate, item.endDate)

        binding.chartView.bindChartData(
            context,
            theme,
            item.done,
            item.periodComplete,
            item.startDate,
            item.endDate,
            item.chartConfig
        )
        binding.durationText.text = ""
        binding.text.text = item.commentCount.toString()
        binding.text.isVisible = item.commentCount > 0
        binding.commentIcon.isVisible = item.commentCount > 0

        // Interrupted items skip the interval and go to the due-today or due-in branches.
        // Otherwise the value is the length in milliseconds of the now-to-end-date interval, as
        // measured by durationFrom.
        val since = if (item.status == MonitorActivityPeriodStatus.INTERRUPTED) {
            0L
        } else {
            DateInterval(CalendarBuilder(), item.endDate.toCalendarBuilder(), ZoneProvider.standard())
                .durationFrom(CalendarBuilder()).millis
        }

        if (since > 0L) {
            val interval =
                DateInterval(CalendarBuilder(), item.endDate.toCalendarBuilder(), ZoneProvider.standard())
            binding.durationText.text = interval.formatDuration(context, false)

            binding.chartView.bindChartDataWithRange(
                context,
                theme,
                item.done,
                item.periodComplete,
                // End date moved back by the remaining period
                item.endDate.toCalendarBuilder().let {
                    // Adds the interval to the end date's millis with a scalar of -1, so an end on
                    // the 10th with a three-day interval gives a range ending on the 7th.
                    it.withDuration(it.chronology.add(interval, it.millis, -1))
                }.format(),
                item.startDate,
                item.endDate,
                item.chartConfig
            )
        } else if (isSameDay(item.endDate.toCalendarBuilder().millis, CalendarBuilder().millis)) {
            // Reached when the remaining time is zero or less, or the item is interrupted, and the
            // end date falls on today's calendar day.
            binding.durationText.text = context.getString(R.string.task_feed_item_monitor_due_today)
        } else {
            binding.durationText.text =
                context.getString(
                    R.string.task_feed_item_monitor_due_in,
                    item.endDate.toCalendarBuilder().formatDays()
                )
        }

        binding.title.text = item.name
        binding.location.text = item.location
        binding.kpiValue.text = context.getString(R.string.metric, item.minimumKpi.toString())
        // Checked against the text just assigned, so a blank or whitespace-only location hides
        // both the text and its icon.
        binding.location.isVisible = !binding.location.text.isBlank()
        binding.locationIcon.isVisible = !binding.location.text.isBlank()
        binding.kpiValue.isVisible = item.minimumKpi != 0
        binding.kpiLabel.isVisible = item.minimumKpi != 0

        binding.accordion.showUsers(
            item.remainingUserCount,
            item.recentUsers.map { UserAccordion.UserConfig(it) }
        )
        // Visibility follows recentUsers alone, so the accordion stays hidden even when
        // remainingUserCount is above zero.
        binding.accordion.isVisible = item.recentUsers.isNotEmpty()

        // Other activity types change neither the icon nor the report id, so a reused view keeps
        // the values from its previous item.
        when (item.type) {
            ActivityType.FORM_MONITOR_HISTORY_ACTIVITY -> {
                binding.activityIcon.setImageDrawable(
                    ActivityCompat.getDrawable(context, R.drawable.ic_form_report)
                )
                binding.reportId.text = "${item.formReportId}/${item.formId}"
            }
            ActivityType.SENSOR_MONITOR_HISTORY_ACTIVITY -> {
                binding.activityIcon.setImageDrawable(
                    ActivityCompat.getDrawable(context, R.drawable.ic_sensor_report)
                )
                binding.reportId.text = "${item.formReportId}/${item.formId}"
            }
            else -> {
            }
        }
    }

    /**
     * Compares year and day-of-year in the time zone Calendar.getInstance uses, so 23:59 and 00:01
     * of the next day count as different days.
     */
    private fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
