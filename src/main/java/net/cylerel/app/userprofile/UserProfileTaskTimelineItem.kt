package net.cylerel.app.userprofile

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.userprofile.timeline.FormTimelineModel
import app.userprofile.timeline.JalroTecModel
import app.userprofile.timeline.TimelineEntry
import app.userprofile.timeline.UserJalroTecModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.TimelineDateType

/**
 * A task entry on a user's timeline (a scan, a form report or a task comment): its day when it
 * starts one, the task's name, what the user did and when. A tap hands the entry to the profile.
 */
class UserProfileTaskTimelineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val day = TextView(context)
    private val title = TextView(context)
    private val detail = TextView(context)
    private val time = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding * 2, padding, padding * 2, padding)
        title.textSize = 16f
        listOf(day, title, detail, time).forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }

    fun bind(entry: TimelineEntry, onAction: (Any?) -> Unit) {
        day.showDayOf(entry)
        when (entry) {
            is JalroTecModel -> {
                title.text = entry.monitorName
                detail.text = context.getString(R.string.user_profile_scanned, entry.sensorEntry?.name.orEmpty())
            }
            is FormTimelineModel -> {
                title.text = entry.monitorName
                detail.text = context.getString(R.string.user_profile_form_completed, entry.formName.orEmpty())
            }
            is UserJalroTecModel -> {
                title.text = entry.monitorName
                detail.text = entry.formName
            }
            else -> {
                title.text = entry.label
                detail.text = ""
            }
        }
        time.text = DateFormat.getTimeFormat(context).format(entry.date)
        setOnClickListener { onAction(entry) }
    }
}

/** The day an entry starts on a user's timeline ("Today" or the date); hidden when it starts none. */
internal fun TextView.showDayOf(entry: TimelineEntry) {
    text = when (entry.dateType) {
        TimelineDateType.TODAY -> context.getString(R.string.user_profile_today)
        TimelineDateType.DATE -> DateFormat.getLongDateFormat(context).format(entry.date)
        else -> ""
    }
    visibility = if (text.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
}
