/*
 * Binds one work task to a card with its name, its formatted start-to-end date range, and a
 * progress bar built from the done and total counts. A click on the card hands the task back to
 * the caller. Two activity types switch the icons to a fixed look and hide the detail views, while
 * the progress and text are set for every task.
 */
package net.cylerel.app.home.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import databinding.WorkTaskItemBinding
import lg.WorkTaskDomainModel
import net.cylerel.app.core.enums.activity.ActivityType
import app.content.firestore.DateUtils
import kotlin.math.roundToInt

class WorkTaskItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: WorkTaskItemBinding by lazy { WorkTaskItemBinding.inflate(LayoutInflater.from(context), this) }

    fun bind(task: WorkTaskDomainModel, onClick: (task: WorkTaskDomainModel) -> Unit) {
        binding.taskCard.setOnClickListener { onClick(task) }
        binding.taskNameText.text = task.name
        binding.taskDatesText.text = DateUtils.formatDateRange(DateUtils.toDateTime(task.startDate), DateUtils.toDateTime(task.endDate))

        val doneTasks = task.doneCount
        val totalTasks = task.totalCount

        // Progress is done over total as a percentage, rounded. For example, 3 of 8 gives 37.5,
        // which shows as 38. A total of 0 skips the division and gives 0.
        val progress = totalTasks.takeIf { it != 0 }?.let { doneTasks.toDouble() / it.toLong() * 100 }?.roundToInt() ?: 0

        binding.taskProgress.progress = progress

        // Other activity types change no icon or detail view, so a reused view keeps the look from
        // its previous bind.
        when (task.activityType) {
            ActivityType.FORM_MONITOR_HISTORY_ACTIVITY -> {
                binding.activityIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231188))
                // Clearing the tint shows the drawable in its own colors.
                binding.activityIcon.imageTintList = null
                binding.activityIcon.setPaddingRelative(0, 0, 0, 0)
                binding.activityIconFrame.isVisible = false
                binding.countIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231187))
                binding.countText.text = "$doneTasks/$totalTasks"
                binding.detailsView2.isVisible = false
                binding.detailsView1.isVisible = false
                binding.detailsView3.isVisible = false
            }
            ActivityType.SENSOR_MONITOR_HISTORY_ACTIVITY -> {
                binding.activityIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231172))
                binding.activityIcon.imageTintList = null
                binding.activityIcon.setPaddingRelative(0, 0, 0, 0)
                binding.activityIconFrame.isVisible = false
                binding.countIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231162))
                binding.countText.text = "$doneTasks/$totalTasks"
                binding.detailsView2.isVisible = false
                binding.detailsView1.isVisible = false
                binding.detailsView3.isVisible = false
            }
            else -> {
                // no-op
            }
        }
    }
}
