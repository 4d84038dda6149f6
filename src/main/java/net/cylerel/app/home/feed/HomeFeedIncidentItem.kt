/*
 * Renders one incident in the home feed. bind fills a lazily inflated layout from a
 * HomeFeedIncidentModel and wires three click callbacks, and reset releases the media, the profile
 * picture and the form list before the view is reused. The shape of the formatted date decides how
 * the date row is constrained, and the incident type picks the status string. The optional note,
 * quote, place and priority fields each switch their own views on or off. Forms, tasks and reviews
 * go through one item adapter created with the view, so every bind of this row shares it.
 */
package net.cylerel.app.home.feed

import adapter.ItemAdapter
import adapter.setupAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.content.callback.ContentDomainCallback
import databinding.HomeFeedIncidentBinding
import factory.createItemAdapter
import formatting.formatDate
import formatting.formatUserDate
import formatting.toLocalDate
import imageloading.loadContent
import app.home.feed.HomeFeedIncidentModel
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import incident.timeline.IncidentTimelineFormDomainModel

class HomeFeedIncidentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation attaches the layout to this view the first time the binding is touched, so the
     * first bind or reset builds the children.
     */
    private val binding: HomeFeedIncidentBinding by lazy {
        HomeFeedIncidentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Created once per view and attached to formList again on every bind, because reset detaches
     * it.
     */
    private val adapter: ItemAdapter = createItemAdapter()

    /**
     * Clears the views that hold loaded media or adapter state so a recycled row cannot show the
     * previous incident. Call it before binding another model.
     */
    fun reset() {
        binding.mediaView.clear()
        binding.formList.adapter = null
        binding.userPic.clear()
        binding.mediaView.clear()
        adapter.currentItem = null
    }

    fun bind(
        value: HomeFeedIncidentModel,
        onIncidentClick: (String) -> Unit,
        onContentClick: (List<ContentDomainModel>, ContentDomainModel) -> Unit,
        onFormClick: (IncidentTimelineFormDomainModel) -> Unit
    ) = binding.run {
        // The adapter is attached again here because reset sets the list adapter to null. Fixed
        // size is off because the list height changes with the number of forms.
        formList.setupAdapter(adapter)
        formList.setHasFixedSize(false)

        itemLayout.setOnClickListener { onIncidentClick(value.id) }
        // formatDate with true can return a date on two lines. A newline in the result anchors the
        // image end to the start of infoLayout and aligns infoLayout with the date text. Without a
        // newline, infoLayout aligns with the date image.
        createdAtText.text = formatDate(value.createdAt.toLocalDate(), true).also { dateString ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(dateLayout)
            constraintSet.connect(
                R.id.itemImage,
                ConstraintSet.END,
                R.id.infoLayout,
                if (dateString.contains("\n"))
                    ConstraintSet.START
                else
                    ConstraintSet.END
            )
            if (dateString.contains("\n")) {
                constraintSet.connect(R.id.infoLayout, ConstraintSet.TOP, R.id.dateText, ConstraintSet.TOP)
                constraintSet.connect(R.id.infoLayout, ConstraintSet.BOTTOM, R.id.dateText, ConstraintSet.BOTTOM)
            } else {
                constraintSet.connect(R.id.infoLayout, ConstraintSet.TOP, R.id.dateImage, ConstraintSet.TOP)
                constraintSet.connect(R.id.infoLayout, ConstraintSet.BOTTOM, R.id.dateImage, ConstraintSet.BOTTOM)
            }
            constraintSet.applyTo(dateLayout)
        }
        userText.text = formatUserDate(context, value.user, showName = false)

        nameText.text = value.title

        contentText.text = value.detail
        contentText.isVisible = !contentText.text.isNullOrBlank()
        contentSeparator.isVisible = !contentText.text.isNullOrBlank()

        // Any type not listed here falls back to the monitoring label.
        statusText.text = when (value.type) {
            IncidentType.OPEN -> context.getString(R.string.incident_type_open)
            IncidentType.CLOSE -> context.getString(R.string.incident_type_closed)
            IncidentType.PENDING -> context.getString(R.string.incident_type_pending)
            IncidentType.INVALIDATE -> context.getString(R.string.incident_type_invalidated)
            IncidentType.REOPEN -> context.getString(R.string.incident_type_reopened)
            IncidentType.TWITTER_REPLY_DELIVERED -> context.getString(R.string.incident_type_tweet_delivered)
            IncidentType.TWITTER_REPLY_FAILED -> context.getString(R.string.incident_type_tweet_failed)
            IncidentType.TWITTER_REPLY_SUBMITTED -> context.getString(R.string.incident_type_tweet_submitted)
            else -> context.getString(R.string.incident_type_monitoring)
        }

        nameText.text = value.title

        // A null or blank note hides the note view. The quote below follows the same rule, but it
        // is shown wrapped in double quotes.
        value.note?.takeIf(String::isNotBlank)?.apply {
            noteText.text = this
            noteText.isVisible = true
        } ?: run {
            noteText.isVisible = false
        }

        value.quote?.takeIf(String::isNotBlank)?.apply {
            mentionText.text = "\"$this\""
            mentionText.isVisible = true
        } ?: run {
            mentionText.isVisible = false
        }

        // The list is shown when forms, tasks or reviews has any entry. The item also gets the
        // count of final forms, so three forms with one final give 1.
        if (value.forms.isEmpty() && value.tasks.isEmpty() && value.reviews.isEmpty()) {
            formList.isVisible = false
        } else {
            adapter.submitItem {
                HomeFeedIncidentFormListItem(
                    IncidentTimelineListViewModel.View(
                        value.forms,
                        value.forms.count { it.isFinal },
                        value.reviews,
                        value.tasks,
                    ),
                    onFormClick
                )
            }
            formList.isVisible = true
        }

        // Missing texts become empty strings so that the blank checks below hide their views.
        // Because every string starts with "", an open incident with an empty primary text and a
        // secondary "Gate 2" shows "Gate 2" in infoText and hides the assignee view.
        var primaryText = value.primaryText ?: ""
        var assignedText = value.secondaryText ?: ""
        // An open incident whose assignee text repeats the primary text shows only the assignee text
        if (value.type == IncidentType.OPEN && assignedText.isNotBlank() && assignedText.startsWith(primaryText)) {
            primaryText = value.secondaryText ?: ""
            assignedText = ""
        }

        if (primaryText.isBlank()) {
            infoText.isVisible = false
        } else {
            infoText.text = primaryText
            infoText.isVisible = true
        }

        if (assignedText.isBlank()) {
            assignedTextView.isVisible = false
        } else {
            assignedTextView.text = assignedText
            assignedTextView.isVisible = true
        }

        // Both views are hidden first, so a row bound again without a place does not keep them
        // from an earlier model.
        addressText.isVisible = false
        incidentImage.isVisible = false

        value.place?.also {
            addressText.isVisible = true
            // A missing or blank place name falls back to the generic location string.
            addressText.text = value.placeName?.takeIf(String::isNotBlank) ?: (context?.getString(R.string.incident_location) ?: "")

            incidentImage.isVisible = true
            loadContent(
                context,
                value.photo,
                incidentImage
            )
        }

        // With both priorities set, the main icon goes in postReviewImage, the sub icon in
        // preReviewImage, and the line is shown. With only a sub priority, that one icon goes in
        // postReviewImage. A main priority on its own shows nothing.
        val normalPriority = IncidentPriority.NONE

        val priority = Triple(
            revisionLine,
            preReviewImage,
            postReviewImage
        )

        if (value.mainPriority != normalPriority && value.subPriority != normalPriority) {
            priority.apply {
                setPriorityIcon(context, third, value.mainPriority)
                setPriorityIcon(context, second, value.subPriority)
                second.isVisible = true
                third.isVisible = true
                first.isVisible = true
            }
        } else if (value.subPriority != normalPriority) {
            priority.apply {
                setPriorityIcon(context, third, value.subPriority)
                third.isVisible = true
                second.isVisible = false
                first.isVisible = false
            }
        } else {
            priority.apply {
                third.isVisible = false
                second.isVisible = false
                first.isVisible = false
            }
        }

        // Empty content hides and clears the media view. Otherwise the listener is replaced on
        // each bind, so taps report this model's content.
        if (value.content.isEmpty()) {
            mediaView.isVisible = false
            mediaView.clear()
        } else {
            mediaView.setMedia(
                value.content,
                value.mediaMode
            )
            mediaView.setListener(
                ContentClickListener(
                    onContentClick,
                    value
                )
            )
            mediaView.isVisible = true
        }

        userPic.setModel(UserProfilePic.Model(value.user))
    }

    companion object {
        /**
         * MEDIUM and HIGH have their own drawables, and every other value maps to the low icon.
         * bind only calls this with priorities other than NONE.
         */
        private fun setPriorityIcon(context: Context, view: AppCompatImageView, priority: IncidentPriority) {
            val drawableRes = when (priority) {
                IncidentPriority.MEDIUM -> R.drawable.ic_status_priority_medium
                IncidentPriority.HIGH -> R.drawable.ic_status_priority_high
                else -> R.drawable.ic_status_priority_low
            }

            view.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        }
    }

    /**
     * Keeps the bound model so the callback receives the full content list together with the
     * tapped entry.
     */
    private class ContentClickListener(
        private val callback: (List<ContentDomainModel>, ContentDomainModel) -> Unit,
        private val item: HomeFeedIncidentModel
    ) : ContentDomainCallback {
        override fun accept(content: ContentDomainModel) {
            callback(item.content, content)
        }
    }
}
