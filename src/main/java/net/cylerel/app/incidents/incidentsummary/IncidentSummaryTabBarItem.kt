/*
 * Configures the incident summary's tab bar from flags and a comment count in one setState call.
 * Comments appear in one of three forms. The timeline and attachments tabs each switch between a
 * plain button and a count group, and the forms tab can be hidden completely.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import databinding.IncidentSummaryTabBarBinding

class IncidentSummaryTabBarItem : LinearLayout {
    private val binding by lazy {
        IncidentSummaryTabBarBinding.inflate(LayoutInflater.from(context), this)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    fun setState(
        showForms: Boolean,
        showTimeline: Boolean,
        showAttachments: Boolean,
        formsCountVisible: Boolean,
        showCommentCount: Boolean,
        commentCount: Int,
        onTimelineClick: () -> Unit,
        onAttachmentsClick: () -> Unit,
        onFormsClick: () -> Unit,
        onCommentClick: () -> Unit,
    ) {
        with(binding) {
            // There are three comment states. showCommentCount shows the badge, even for a count
            // of 0. Otherwise commentCount > 0 shows the count group, and anything else shows the
            // plain comment button. For example, false with 3 shows the count group reading 3.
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
            // These listeners are attached whether or not the buttons end up visible below.
            timelineButton.setOnClickListener { onTimelineClick() }
            attachmentsButton.setOnClickListener { onAttachmentsClick() }

            // A true flag shows the count group and hides the plain button, so exactly one of the
            // pair is visible.
            attachmentsButton.isVisible = !showAttachments
            attachmentsCountGroup.isVisible = showAttachments

            timelineButton.isVisible = !showTimeline
            timelineCountGroup.isVisible = showTimeline

            // When showForms is true, formsCountVisible chooses between the count group and the
            // button. When it is false, both are GONE and onFormsClick is never attached.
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
