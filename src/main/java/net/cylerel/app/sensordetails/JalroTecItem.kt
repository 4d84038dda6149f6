/*
 * Fills a timeline row view from a GroupContentEffect: it writes the absolute and relative time,
 * switches the connector lines around the date and around the marker from the item's date type and
 * list position, sets the user picture, and then fills the title, description and icon by the
 * item's concrete subtype. bind can run again on the same view, so each call clears the title
 * before the subtype branch decides whether to show it.
 */
package net.cylerel.app.sensordetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import databinding.TimelineItemBinding
import formatting.formatDate
import formatting.formatRelative
import formatting.formatValue
import formatting.toDate
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.TimelinePosition
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import jalrotec.AttachmentEntry
import jalrotec.ForceResetViewModel
import jalrotec.GroupContentEffect

class JalroTecItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout into this LinearLayout on first access, which is the first bind call,
     * and every later call reuses the same binding.
     */
    private val binding by lazy { TimelineItemBinding.inflate(LayoutInflater.from(context), this) }

    fun bind(item: GroupContentEffect) {
        // The same timestamp feeds both the calendar date and the relative text, so the two labels
        // describe one instant.
        val date = formatDate(toDate(item.time))
        binding.dateText.text = date

        val timeText =  formatRelative(toDate(item.time), context, true)
        binding.relativeText.text = timeText

        // Date lines: TODAY keeps only the top line, DATE shows both lines and NONE keeps only the
        // bottom line.
        when (item.dateType) {
            TimelineDateType.TODAY -> {
                binding.dateTopLine.visibility = View.VISIBLE
                binding.dateBottomLine.visibility = View.GONE

            }

            TimelineDateType.DATE -> {
                binding.dateTopLine.visibility = View.VISIBLE
                binding.dateBottomLine.visibility = View.VISIBLE
            }

            TimelineDateType.NONE -> {
                binding.dateTopLine.visibility = View.GONE
                binding.dateBottomLine.visibility = View.VISIBLE
            }
        }

        // Position lines join neighbouring rows: FIRST shows only the line below, LAST only the
        // line above, MIDDLE both and SINGLE neither, so a one-item list draws no connector.
        when (item.position) {
            TimelinePosition.FIRST -> {
                binding.positionBottomLine.visibility = View.VISIBLE
                binding.positionTopLine.visibility = View.GONE
            }

            TimelinePosition.MIDDLE -> {
                binding.positionBottomLine.visibility = View.VISIBLE
                binding.positionTopLine.visibility = View.VISIBLE
            }

            TimelinePosition.LAST -> {
                binding.positionBottomLine.visibility = View.GONE
                binding.positionTopLine.visibility = View.VISIBLE
            }

            TimelinePosition.SINGLE -> {
                binding.positionBottomLine.visibility = View.GONE
                binding.positionTopLine.visibility = View.GONE
            }
        }

        // Cleared before the subtype branch so a reused view does not keep the previous item's
        // title; for any subtype other than the two handled below, the title stays empty and
        // hidden.
        with(binding.title)
        {
            text = ""
            visibility = View.GONE
        }
        binding.userPic.setUser(UserProfilePic.Model(item.user))

        with(binding) {
            val title = binding.title
            val icon = binding.icon
            val description = binding.description
            when (item) {
                is ForceResetViewModel -> {
                    title.text = item.title
                    // The detail value is formatted first and then passed as the format argument
                    // of the string resource, which supplies the surrounding text.
                    description.text = context.getString(R.string.overcontrol_project_force_reset, formatValue(context, item.detail, false))
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sync))
                }

                is AttachmentEntry -> {
                    title.text = item.title
                    description.text = context.getString(R.string.overcontrol_project_attachments_removed, formatValue(context, item.detail, false))
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.upload_file_filled))
                }
            }
        }
        // The title is only shown when one of the item types above filled it in
        if (binding.title.text.isNotEmpty()) binding.title.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
