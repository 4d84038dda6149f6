/*
 * Shows four team task ratios as bars whose widths come from ConstraintLayout guideline
 * percentages. bindStats first wires the header click and the four result clicks. It then copies
 * the container's constraints, sets each guideline width to its matching ratio, and applies the
 * constraints back. Last, it writes each label with a rounded percentage and hides the value views
 * whose ratio is zero or less.
 */
package net.cylerel.app.stats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import databinding.TeamTasksPerformanceItemBinding
import databinding.matchConstraintPercentWidth
import kotlin.math.roundToInt
import model.TeamTaskStat
import net.cylerel.app.R

class TeamTasksPerformanceItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding by lazy {
        TeamTasksPerformanceItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindStats(
        teamTaskStats: TeamTaskStat,
        onClick: (() -> Unit)?,
        onViewCompleted: () -> Unit,
        onViewMissed: () -> Unit,
        onViewCompletelyMissed: () -> Unit,
        onViewConsecutivelyMissed: () -> Unit
    ) {
        // A null onClick leaves the header click as a no-op.
        binding.header.setOnClickListener { onClick?.invoke() }
        binding.completedResult.setOnClickListener { onViewCompleted() }
        binding.missedResult.setOnClickListener { onViewMissed() }
        binding.consecutivelyMissedResult.setOnClickListener { onViewConsecutivelyMissed() }
        binding.completelyMissedResult.setOnClickListener { onViewCompletelyMissed() }

        // Cloning copies the container's current constraints, so only the four widths change.
        // applyTo must run after every width is set, or the later edits are lost.
        ConstraintSet().apply {
            clone(binding.container)

            var completedRatio = teamTaskStats.completedRatio
            // Ratios are fractions of the full width, and each label multiplies by 100. A ratio of
            // 0.375 becomes 37.5, which roundToInt rounds to 38.
            getConstraint(R.id.completed_value_guideline).layout.matchConstraintPercentWidth = completedRatio

            var missedRatio = teamTaskStats.missedRatio
            getConstraint(R.id.missed_value_guideline).layout.matchConstraintPercentWidth = missedRatio

            var consecutivelyMissedRatio = teamTaskStats.consecutivelyMissedRatio
            getConstraint(R.id.consecutive_missed_value_guideline).layout.matchConstraintPercentWidth = consecutivelyMissedRatio

            var completelyMissedRatio = teamTaskStats.completelyMissedRatio
            getConstraint(R.id.completely_missed_value_guideline).layout.matchConstraintPercentWidth = completelyMissedRatio

            applyTo(binding.container)

            binding.completedLabel.text =
                "${getContext().getString(R.string.stats_completed)} (${(completedRatio * 100).roundToInt()}%)"
            binding.missedLabel.text =
                "${getContext().getString(R.string.stats_missed)} (${(missedRatio * 100).roundToInt()}%)"
            binding.consecutivelyMissedLabel.text =
                "${getContext().getString(R.string.stats_consecutively_missed)} (${(consecutivelyMissedRatio * 100).roundToInt()}%)"
            binding.completelyMissedLabel.text =
                "${getContext().getString(R.string.stats_completely_missed)} (${(completelyMissedRatio * 100).roundToInt()}%)"

            // A ratio of zero hides its value view, while its label still reads 0%.
            binding.completedValue.isVisible = completedRatio > 0
            binding.missedValue.isVisible = missedRatio > 0
            binding.consecutivelyMissedValue.isVisible = consecutivelyMissedRatio > 0
            binding.completelyMissedValue.isVisible = completelyMissedRatio > 0
        }
    }
}
