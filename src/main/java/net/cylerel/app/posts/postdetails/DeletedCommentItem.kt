/*
 * Shows a row for a deleted comment as a LinearLayout that inflates its own layout into itself.
 * One bind call fills a single text view with an HTML message built from the commenter's name and
 * the deletion date.
 */
package net.cylerel.app.posts.postdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import comment.CommentState
import databinding.ItemCommentDeletedBinding
import format.formatDate
import format.formatUserName
import format.toDateTime
import net.cylerel.app.R

class DeletedCommentItem : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * inflate with attachToRoot true adds the layout's views as children of this layout. Because
     * the binding is lazy, nothing is inflated until bind first touches it.
     */
    private val binding by lazy {
        ItemCommentDeletedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(comment: CommentState) {
        binding.apply {
            val commenterName = formatUserName(context, comment.commenter, false)
            // The date is formatted only when the comment has a deletion date; otherwise
            // dateDeleted is null.
            val dateDeleted = comment.dateDeleted?.let { formatDate(toDateTime(it), false) }
            // The filled-in string is parsed as HTML in legacy mode, so markup in the resource
            // shows as styling, not as raw tags.
            docId.text = HtmlCompat.fromHtml(
                context.getString(R.string.deleted_content_comment_message, commenterName, dateDeleted),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
