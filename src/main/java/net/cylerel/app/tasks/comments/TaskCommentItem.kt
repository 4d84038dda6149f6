/*
 * Renders one task comment as a classic view: bind fills in the author name and picture, the date,
 * a Compose-rendered text body, an optional attachment gallery and an optional reply button, and
 * connects the caller's callbacks to them. releaseMedia lets the owner stop playback in the
 * gallery and the profile picture.
 */
package net.cylerel.app.tasks.comments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import databinding.TaskCommentItemBinding
import formatting.displayName
import formatting.formatDateTime
import formatting.toLocalDateTime
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import taskcommentmodels.TaskComment
import taskcomments.CommentReplyListener
import taskcomments.GalleryListener
import taskcomments.TaskCommentContent

class TaskCommentItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access with this layout as parent, so the child views are only created
     * once bind or releaseMedia first reads the binding.
     */
    private val binding by lazy { TaskCommentItemBinding.inflate(LayoutInflater.from(context), this) }

    fun releaseMedia() {
        binding.gallery.releaseMedia()
        binding.userPic.releasePlayback()
    }

    /**
     * Each call sets the visibility of the body, reply button and gallery, so a reused item keeps
     * none of these from the previous comment.
     */
    fun bind(comment: TaskComment, isEdited: Boolean, showReply: Boolean, onContentClick: (Int, TaskComment) -> Unit, replyListener: CommentReplyListener, onUserClick: (UserSummaryDomainModel) -> Unit, onToggleTranslation: (Boolean) -> Unit) {
        binding.replyButton.setOnClickListener { replyListener.onReply(comment) }
        binding.commentText.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { TaskCommentContent(comment, isEdited, onToggleTranslation) }
            // Null, empty or whitespace-only text hides the body, as with a comment that has only
            // attachments.
            visibility = if (!comment.content.text.isNullOrBlank()) VISIBLE else GONE
        }

        binding.replyButton.visibility = if (showReply) VISIBLE else GONE
        // A missing date, or one that converts to null, sets the label to empty instead of leaving
        // the old text.
        binding.date.text = comment.date?.toLocalDateTime()?.formatDateTime(false) ?: ""

        if (comment.attachments.isNotEmpty()) {
            binding.gallery.visibility = VISIBLE
            binding.gallery.setMedia(comment.attachments.map { it.content })
            binding.gallery.setListener(GalleryListener(onContentClick, comment))
        } else {
            binding.gallery.visibility = GONE
            // The gallery is released as well as hidden, so a view reused from a comment with
            // attachments lets go of that media.
            binding.gallery.releaseMedia()
        }

        binding.userName.text = context.displayName(comment.user, false)
        binding.userPic.apply {
            setConfig( UserProfilePic.Config(
                radius = 16f,
                user = comment.user
            ))
            setOnClickListener { onUserClick(comment.user) }
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
