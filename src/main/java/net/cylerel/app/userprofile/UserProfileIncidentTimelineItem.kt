package net.cylerel.app.userprofile

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.userprofile.timeline.IncidentTimelineModel
import incident.timeline.IncidentTimelineFormDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel

/**
 * An incident entry on a user's timeline: its day when it starts one, the incident's title, the
 * entry's name and description, its note or corrective action, its form reports and how many media
 * it has. A tap on a form report opens it; a tap elsewhere opens the incident.
 */
class UserProfileIncidentTimelineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val day = TextView(context)
    private val title = TextView(context)
    private val name = TextView(context)
    private val description = TextView(context)
    private val note = TextView(context)
    private val media = TextView(context)
    private val forms = LinearLayout(context).apply { orientation = VERTICAL }
    private val time = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding * 2, padding, padding * 2, padding)
        title.textSize = 16f
        listOf(day, title, name, description, note, media, forms, time).forEach {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun bind(
        entry: IncidentTimelineModel,
        onIncidentClick: (String) -> Unit,
        onContentSelected: (List<ContentDomainModel>, ContentDomainModel) -> Unit,
        onFormClick: (IncidentTimelineFormDomainModel) -> Unit,
    ) {
        day.showDayOf(entry)
        title.text = entry.userId
        name.text = entry.userName.orEmpty()
        description.text = entry.invoiceNumber.orEmpty()
        note.text = entry.noteText ?: entry.correctiveActionText.orEmpty()
        val count = entry.attachments.size + entry.attachmentsOverflow
        media.text = if (count == 0) "" else context.resources.getQuantityString(R.plurals.user_profile_media, count, count)
        media.setOnClickListener(entry.attachments.firstOrNull()?.let { first -> OnClickListener { onContentSelected(entry.attachments, first) } })
        forms.removeAllViews()
        entry.forms.forEach { form ->
            forms.addView(TextView(context).apply {
                text = form.formName ?: form.monitorName.orEmpty()
                setOnClickListener { onFormClick(form) }
            })
        }
        time.text = DateFormat.getTimeFormat(context).format(entry.date)
        setOnClickListener { onIncidentClick(entry.incidentId) }
    }
}
