/*
 * Shows a card with a task count and an optional finished-progress row. One bind call fills both
 * and also passes the card's click to the given callback.
 */
package net.cylerel.app.home.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import databinding.OpenTasksItemBinding
import net.cylerel.app.R
import kotlin.math.abs
import kotlin.math.roundToInt

class OpenTasksItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: OpenTasksItemBinding by lazy { OpenTasksItemBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * The count is the absolute difference of the two numbers, so done 4 and open 3 shows 1. With
     * the same numbers the row reads "3/4" and the bar gets 3/4*100 = 75. A doneNumber of zero or
     * less hides the row and the bar, and also skips the division.
     */
    fun bind(doneNumber: Int, openNumber: Int, onClick: () -> Unit) {
        binding.openTasksCountText.text = abs(doneNumber - openNumber).toString()
        val progressBar = binding.openTasksProgress
        val countTextView = binding.finishedCountText
        if (doneNumber > 0) {
            countTextView.text = binding.rootLayout.context.getString(
                R.string.OpenTasksItem___finished_1_2, "$openNumber/$doneNumber",
            )
            progressBar.progress = (openNumber.toFloat() / doneNumber * 100).roundToInt()

            countTextView.isVisible = true
            progressBar.isVisible = true
        } else {
            countTextView.isVisible = false
            progressBar.isVisible = false
        }
        binding.openTasksCard.setOnClickListener { onClick() }
    }
}
