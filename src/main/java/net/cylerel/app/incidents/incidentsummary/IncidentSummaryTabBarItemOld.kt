/*
 * Configures the older tab bar layout, which has a media tab in place of the attachments tab.
 * setState applies a comment state and switches the timeline and media tabs between a button and a
 * count group. It also shows or hides the forms tab.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import databinding.IncidentSummaryTabBarOldBinding

class IncidentSummaryTabBarItemOld : LinearLayout {
    private val binding by lazy {
        IncidentSummaryTabBarOldBinding.inflate(LayoutInflater.from(context), this)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    fun setState(
        showForms: Boolean,
        showTimeline: Boolean,
        showMedia: Boolean,
        formsCountVisible: Boolean,
        showCommentCount: Boolean,
        commentCount: Int,
        onTimelineClick: () -> Unit,
        onMediaClick: () -> Unit,
        onFormsClick: () -> Unit,
        onCommentClick: () -> Unit,
    ) {
        with(binding) {
            // showCommentCount forces the badge, even with a count of 0. Otherwise a positive
            // commentCount fills the count group and hides the plain button, and a count of 0 or
            // less shows only the plain button.
            if (showCommentCount) {
                commentCountGroup.isGone = true
                commentBadge.isVisible = true
                commentBadgeText.text = "$commentCount"
                commentBadgeButton.setOnClickListener { onCommentClick() }
            } else {
                commentBadge.isGone = true
                if (commentCount > 0) {
                    commentCountGroup.isVisible = true
                    commentCountText.text = "$commentCount"
                    commentButton.isGone = true
                    commentCountButton.setOnClickListener { onCommentClick() }
                } else {
                    commentCountGroup.isGone = true
                    commentButton.isVisible = true
                    commentButton.setOnClickListener { onCommentClick() }
                }
            }
            timelineButton.setOnClickListener { onTimelineClick() }
            // Click handlers go only on the plain buttons; this method sets none on the count
            // groups.
            mediaButton.setOnClickListener { onMediaClick() }

            // The flag works in reverse for each pair: showMedia true shows mediaCountGroup and
            // hides mediaButton. The timeline pair below follows the same rule.
            mediaButton.isVisible = !showMedia
            mediaCountGroup.isVisible = showMedia

            timelineButton.isVisible = !showTimeline
            timelineCountGroup.isVisible = showTimeline

            // For example, showForms true with formsCountVisible false shows only formsButton.
            // showForms false hides both, whatever formsCountVisible is.
            if (showForms) {
                formsButton.setOnClickListener { onFormsClick() }
                formsCountGroup.isVisible = formsCountVisible
                formsButton.isVisible = !formsCountVisible
            } else {
                formsCountGroup.isGone = true
                formsButton.isGone = true
            }
        }
    }
}
