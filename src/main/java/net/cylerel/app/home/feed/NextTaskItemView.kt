package net.cylerel.app.home.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.NextTaskItemBinding
import net.cylerel.app.R
import task.NextEndingTask
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.PeriodFormatterBuilder
import app.content.firestore.DateUtils

/**
 * View for [NextEndingTask] data displayed to the user in the feed.
 */
class NextTaskItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated into this layout on first access, so the children exist only once bind() has run.
     */
    private val binding: NextTaskItemBinding by lazy { NextTaskItemBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Shows the task when its end date is still ahead, otherwise the empty state. The click always
     * hands back the given task.
     */
    fun bind(
        onNextTaskClick: (NextEndingTask) -> Unit,
        nextEndingTask: NextEndingTask,
    ) {
        // get the remaining time of next ending task.
        val remainingTime = Period(
            DateTime(),
            nextEndingTask.endDate?.let { DateUtils.toDateTime(it) },
            PeriodType.standard(),
        )

        // only a task that still has remaining time is shown, otherwise the empty state.
        if (remainingTime.toDurationTo(DateTime()).millis > 0L) {
            // describe the remaining time by its first non-zero unit
            val remainingTime = Period(DateTime(), nextEndingTask.endDate?.let { DateUtils.toDateTime(it) }, PeriodType.standard())
            val context = context
            // Only the largest non-zero unit is described, checked from years down to
            // minutes. The singular string is picked when that unit's value is exactly 1, the
            // plural otherwise.
            val remainingText = with(PeriodFormatterBuilder()) {
                when {
                    remainingTime.years > 0 -> {
                        appendYears()
                        // The unit label is padded with spaces on both sides. The padding is
                        // trimmed again before display.
                        appendSuffix(" " + context?.getString(if (remainingTime.years == 1) R.string.next_task_year else R.string.next_task_years) + " ")
                    }

                    remainingTime.months > 0 -> {
                        appendMonths()
                        appendSuffix(" " + context?.getString(if (remainingTime.months == 1) R.string.next_task_month else R.string.next_task_months) + " ")
                    }

                    remainingTime.days > 0 -> {
                        appendDays()
                        appendSuffix(" " + context?.getString(if (remainingTime.days == 1) R.string.next_task_day else R.string.next_task_days) + " ")
                    }

                    remainingTime.hours > 0 -> {
                        appendHours()
                        appendSuffix(" " + context?.getString(if (remainingTime.hours == 1) R.string.next_task_hour else R.string.next_task_hours) + " ")
                    }

                    remainingTime.minutes > 0 -> {
                        appendMinutes()
                        appendSuffix(" " + context?.getString(if (remainingTime.minutes == 1) R.string.next_task_minute else R.string.next_task_minutes) + " ")
                    }
                }
                toFormatter()
            }.print(remainingTime)

            // If no branch above matched (for example, under a minute left), the formatter's text
            // may be empty. In that case this fixed string is used, or "" without a context.
            val periodText = remainingText.takeIf { !it.isNullOrEmpty() }
                ?: context?.getString(R.string.next_task_less_than_a_minute) ?: ""
            binding.taskNameText.text = nextEndingTask.title
            // The period is trimmed first, which removes the padding added around the unit label.
            binding.remainingTimeText.text = context.getString(
                R.string.next_task_time_left,
                periodText.trim(),
            )
            binding.progressBar.progress = nextEndingTask.progress
            binding.progressText.text = "${nextEndingTask.progress}%"
        } else {
            // task has no remaining time, so leave default progress and text
            binding.taskNameText.text = context.getString(R.string.NextTasksFeed__no_open_tasks)
            binding.remainingTimeText.text = context.getString(R.string.NextTasksFeed__available_tasks)
            binding.progressBar.progress = 0
            binding.progressText.text = "0%"
        }
        // Set in both branches, so tapping the empty state still passes the task along.
        binding.nextTaskCard.setOnClickListener { onNextTaskClick(nextEndingTask) }
    }
}
