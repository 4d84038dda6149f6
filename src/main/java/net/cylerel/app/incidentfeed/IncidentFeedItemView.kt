package net.cylerel.app.incidentfeed

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.incident.feed.IncidentFeedDomainModel
import net.cylerel.app.core.Theme

/**
 * One incident in the incidents tab: its name, its number (once the server has one) and priority,
 * the date it was last changed and its categories. A tap hands the incident to the click handler;
 * with actions shown, a long press hands it to the action handler.
 */
class IncidentFeedItemView(context: Context) : LinearLayout(context) {

    private val nameView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
    private val detailView = TextView(context)
    private val categoriesView = TextView(context)

    var incident: IncidentFeedDomainModel? = null
        private set

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(nameView)
        addView(detailView)
        addView(categoriesView)
    }

    fun bind(
        incident: IncidentFeedDomainModel?,
        theme: Theme,
        onClick: (IncidentFeedDomainModel) -> Unit,
        showActions: Boolean,
        onAction: ((IncidentFeedDomainModel) -> Unit)?,
    ) {
        this.incident = incident
        val textColor = if (theme == Theme.DARK) Color.WHITE else Color.BLACK
        nameView.setTextColor(textColor)
        detailView.setTextColor(textColor)
        categoriesView.setTextColor(textColor)
        if (incident == null) {
            reset()
            return
        }
        nameView.text = incident.name.orEmpty()
        val date = incident.modifiedDate ?: incident.createdDate
        detailView.text = listOfNotNull(
            incident.serverId?.let { "#$it" },
            incident.priority.name,
            date?.let { DateFormat.getDateFormat(context).format(it) + " " + DateFormat.getTimeFormat(context).format(it) },
        ).joinToString(" · ")
        val categories = incident.categoryNames.filterNotNull()
        categoriesView.text = categories.joinToString(", ")
        categoriesView.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
        setOnClickListener(solvelin.ItemClickListener(onClick, incident))
        if (showActions && onAction != null) {
            setOnLongClickListener { onAction(incident); true }
        } else {
            setOnLongClickListener(null)
        }
    }

    /** Forgets the incident and its handlers (before reuse or release). */
    fun reset() {
        incident = null
        nameView.text = ""
        detailView.text = ""
        categoriesView.text = ""
        setOnClickListener(null)
        setOnLongClickListener(null)
    }
}
