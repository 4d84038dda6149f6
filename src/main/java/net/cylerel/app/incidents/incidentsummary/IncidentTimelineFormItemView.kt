/*
 * Renders one completed-form entry in the incident timeline. It shows the form name, a completion
 * line with the user and formatted date, and an icon and style set by the entry's action. When an
 * ActivePeriodItem is passed, clicks go to its onFormClick with this form.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import databinding.IncidentTimelineFormBinding
import net.cylerel.app.R
import net.cylerel.app.core.enums.incident.IncidentAction
import period.ActivePeriodItem
import incident.timeline.IncidentTimelineFormDomainModel
import utils.formatDate
import utils.resolveAttrColor
import utils.toZonedDate

class IncidentTimelineFormItemView : LinearLayout {

    private val binding by lazy { IncidentTimelineFormBinding.inflate(LayoutInflater.from(context), this) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    fun bind(
        form: IncidentTimelineFormDomainModel,
        activePeriodItem: ActivePeriodItem?,
    ) = with(binding) {
        with(root.context) {
            // Without an ActivePeriodItem, no listener is set here.
            if (activePeriodItem != null) {
                formContainer.setOnClickListener { activePeriodItem.onFormClick(form) }
            }
            // A null completionDate gives an empty date string rather than null.
            val dateText = form.completionDate?.let { date ->
                formatDate(date = date.toZonedDate())
            }.orEmpty()

            dateTextView.text = getString(
                R.string.incident_file_form_item_date_text,
                form.completedByUser, dateText
            )
            // The line is shown only when both the user and the date exist, so text formatted from
            // a null user or an empty date stays hidden.
            val isDateVisible = form.completedByUser != null && form.completionDate != null
            dateTextView.isVisible = isDateVisible

            titleTextView.text = form.formName

            // REMOVE uses ic_clear with a red tint, strike-through and 0.7 alpha. The else branch
            // restores the check icon, full alpha and plain text, so a rebound view drops the
            // removed look.
            if (form.action == IncidentAction.REMOVE) {
                titleTextView.paintFlags = titleTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                dateTextView.alpha = 0.7f
                titleTextView.alpha = 0.7f
                iconImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_clear))
                iconImageView.imageTintList =
                    ColorStateList.valueOf(resolveAttrColor(R.attr.legacyCylerelRed))
            } else {
                titleTextView.paintFlags = titleTextView.paintFlags.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())
                dateTextView.alpha = 1f
                titleTextView.alpha = 1f
                iconImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cylerel_box_check))
                iconImageView.imageTintList =
                    ColorStateList.valueOf(resolveAttrColor(R.attr.legacyCylerelPrimaryText))
            }
        }
        // Makes the expression-bodied bind return Unit.
        Unit
    }

}
