/*
 * Shows one comment row: the formatted date, the author's avatar (tapping it opens that user), an
 * optional delete button, the Compose comment body and a description line. Every field is reset on
 * each bind, so the row can be bound again for another comment.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import bindings.CommentBinding
import app.core.bundle.ZenroVelDomainModel
import confirm.ConfirmDismissCallback
import formatting.dateWithTimeUserLabelDateFormatting
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic

class ZenroVelItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy { CommentBinding.inflate(LayoutInflater.from(context), this) }
    private val binding: CommentBinding by bindingLazy

    /**
     * Forwards to the avatar view's own clear, so callers can reset the picture separately from
     * bind.
     */
    fun clear() {
        binding.avatarImage.clear()
    }

    fun bind(
        comment: ZenroVelDomainModel,
        isDeleteShown: Boolean,
        isAuthor: Boolean,
        description: String?,
        onUserClick: (UserSummaryDomainModel) -> Unit,
        onDismissed: ConfirmDismissCallback?,
        onConfirmed: ((ZenroVelDomainModel, View, Boolean) -> Unit)?
    ) {
        binding.apply {
            dateText.text = dateWithTimeUserLabelDateFormatting(context, comment.date, false)
            avatarImage.bind(
                UserProfilePic.Config(
                    size = 16f,
                    user = comment.user,
                )
            )

            avatarImage.setOnClickListener {
                onUserClick(comment.user)
            }
            // The listener is set even when the button is hidden. A click passes the comment, the
            // tapped view and the isDeleteShown flag to onConfirmed.
            deleteImage.setOnClickListener { view ->
                onConfirmed?.invoke(comment, view, isDeleteShown)
            }

            // Both conditions are needed: isDeleteShown true with a null onConfirmed still gives
            // GONE.
            deleteImage.visibility = if (isDeleteShown && onConfirmed != null) {
                VISIBLE
            } else {
                GONE
            }

            commentContentComposable.apply {
                // Compose's DisposeOnDetachedFromWindow disposes this composition when the view is
                // detached from its window, so a detached row does not keep it alive.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                // setContent on each bind replaces the previous content with this comment's.
                setContent {
                    // The onDismissed callback is passed to CommentRef's medias parameter.
                    CommentRef(
                        comment = comment,
                        isAuthor = isAuthor,
                        medias = onDismissed,
                    )
                }
            }

            // A null description sets empty text, but the view stays visible.
            descriptionText.text = description
        }
    }
}
