/*
 * Shows a comment that records devices being linked to or unlinked from a post. bind sets the
 * timestamp from the posted date, or to blank if there is none. Only when the comment's linking
 * flag is set does it write the HTML message, choosing the link or unlink text by comment type.
 */
package net.cylerel.app.posts.postdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import comment.CommentState
import databinding.ItemCommentLinkBinding
import format.formatDate
import format.formatUserName
import format.toDateTime
import net.cylerel.app.R
import net.cylerel.app.core.enums.posts.CommentType

class LinkCommentItem : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflation waits until bind first uses the binding, and the inflated views are attached
     * straight to this layout.
     */
    private val binding by lazy {
        ItemCommentLinkBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(comment: CommentState) {
        binding.apply {
            // With no posted date the timestamp is set to an empty string, not left as it was.
            timeStamp.text = comment.datePosted?.let { formatDate(toDateTime(it), false) } ?: ""

            // Set message
            val commenter = formatUserName(context, comment.commenter, false)
            // When the flag is false, docId is not touched here and keeps whatever text it had
            // before.
            if (comment.flagLinkingActions) {
                // Device numbers are joined with a comma and a space, so devices 3 and 7 give "3,
                // 7".
                val deviceNumbers = comment.linkedDevices.joinToString(", ") { "${it.linkedDeviceNumber}" }
                docId.text = HtmlCompat.fromHtml(
                    context.getString(
                        if (comment.type == CommentType.LINK) {
                            R.string.comment_link_device_message
                        } else {
                            R.string.comment_unlink_device_message
                        },
                        commenter,
                        deviceNumbers
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }
}
