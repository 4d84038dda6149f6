/*
 * Two plain FrameLayout views for the reply-template list. Each holds one TextView with a fixed
 * string and padding given in dp, converted to pixels.
 */
package app.incidents.templates

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import net.cylerel.app.R

/** The hint above a list of several templates: pick the reply to send. */
class ExpandableHintItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        // 16 dp converted to pixels and truncated; at density 2.5 that is 40.
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = context.getString(R.string.replyTemplatesHint)
            setPadding(padding, padding, padding, padding)
        })
    }
}

/** The placeholder of an empty template list. */
class EmptyFeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        // 32 dp converted the same way. The text is centred and spans the full width, so it
        // centres across the list.
        val padding = (32 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = context.getString(R.string.noReplyTemplates)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
