/*
 * Renders one form or sensor entry in the home feed from a FeedItem. bind sets the click, the date
 * row constraints, the user line and the texts chosen by the item's concrete type, and reset
 * clears the profile picture before reuse. The item is matched against HomeFeedFormModel and
 * HomeFeedSensorModel. Any other FeedItem leaves the title, description, detail and icon as they
 * were, and only the visibility checks at the end run again.
 */
package net.cylerel.app.home.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import net.cylerel.app.R
import databinding.HomeFeedTaskBinding
import formatting.formatDate
import formatting.formatUserDate
import formatting.sensorName
import formatting.toLocalDate
import app.home.feed.FeedItem
import app.home.feed.HomeFeedFormModel
import app.home.feed.HomeFeedSensorModel
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic

class HomeFeedTaskItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: HomeFeedTaskBinding by lazy {
        HomeFeedTaskBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the profile picture is cleared here before the view shows another item.
     */
    fun reset() {
        binding.user.clear()
    }

    fun bind(
        onTaskClick: (FeedItem) -> Unit,
        item: FeedItem
    ) = binding.run {
        itemLayout.setOnClickListener { onTaskClick(item) }
        // A date that formatDate splits over two lines anchors the image to the start of
        // infoLayout and aligns infoLayout with the date text. A date on one line aligns
        // infoLayout with the date image.
        itemDateText.text = formatDate(item.createdAt.toLocalDate(), true).also { dateString ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(dateLayout)
            constraintSet.connect(R.id.itemImage, ConstraintSet.END, R.id.infoLayout, if (dateString.contains("\n")) ConstraintSet.START else ConstraintSet.END)
            if (dateString.contains("\n")) {
                constraintSet.connect(R.id.infoLayout, ConstraintSet.TOP, R.id.dateText, ConstraintSet.TOP)
                constraintSet.connect(R.id.infoLayout, ConstraintSet.BOTTOM, R.id.dateText, ConstraintSet.BOTTOM)
            } else {
                constraintSet.connect(R.id.infoLayout, ConstraintSet.TOP, R.id.dateImage, ConstraintSet.TOP)
                constraintSet.connect(R.id.infoLayout, ConstraintSet.BOTTOM, R.id.dateImage, ConstraintSet.BOTTOM)
            }
            constraintSet.applyTo(dateLayout)
        }

        userText.text = formatUserDate(context, item.user, false)

        if (item is HomeFeedFormModel) {
            titleText.text = item.title
            descriptionText.text = item.subtitle

            // A blank monitor name counts as absent, which selects a detail string without a
            // monitor.
            val monitorNameInput = if (!item.monitorName.isNullOrBlank() && item.monitorName != null) item.monitorName else null

            // There are four detail strings. Progress by assigned sensors names the sensor, with
            // or without the monitor. Any other strategy names only the monitor, or uses the plain
            // detail string when there is no monitor.
            detailText.text =
                if (item.progressStrategy == MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS) {
                    if (monitorNameInput != null)
                        context.getString(R.string.generic_form_detail_monitor_with_sensor, monitorNameInput, sensorName(context, item.sensor))
                    else
                        context.getString(R.string.generic_form_detail_sensor, sensorName(context, item.sensor))
                } else {
                    if (monitorNameInput != null)
                        context.getString(R.string.generic_form_detail_monitor, monitorNameInput)
                    else
                        context.getString(R.string.generic_form_detail)
                }

            itemImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_form_chronology))
        } else if (item is HomeFeedSensorModel) {
            titleText.text = item.title
            descriptionText.text = item.subtitle
            detailText.text = context.getString(R.string.generic_task_detail, sensorName(context, item.sensor))
            itemImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sensor_light))
        }

        // Visibility follows the texts just set, and the bookmark icon appears only with a
        // description that is not blank.
        detailText.isVisible = !detailText.text.isNullOrBlank()
        descriptionText.isVisible = !descriptionText.text.isNullOrBlank()
        bookmarkImage.isVisible = !descriptionText.text.isNullOrBlank()

        user.setModel(UserProfilePic.Model(item.user))
    }
}
