package net.cylerel.app.incidents.twitterreplies

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.incident.replies.ReplyMessageDomainModel

/**
 * One reply template's message. In a list of several (showIncidentUuid) a tap hands the message
 * to the callback (the confirm dialog); a single template is sent with the footer button instead.
 */
class ReplyTemplateItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val messageView = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(messageView)
    }

    fun bind(template: ReplyMessageDomainModel, showIncidentUuid: Boolean, callback: (Any?) -> Unit) {
        messageView.text = template.message
        if (showIncidentUuid) {
            setOnClickListener { callback(template) }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }
}
