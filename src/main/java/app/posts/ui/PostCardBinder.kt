/*
 * Wraps one post, an image switch and its card callbacks into a function value. Given a post card
 * view, that function binds them all in one call, so a list can keep the binding and apply it to
 * whatever view it is handed.
 */
package app.posts.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.domain.models.PostDomainModel
import net.cylerel.app.posts.posts.PostCardItemView

class PostCardBinder(
    private val post: PostDomainModel,
    private val showImages: Boolean,
    private val onClick: (PostDomainModel) -> Unit,
    private val onLike: (PostDomainModel, AppCompatButton) -> Unit,
    private val onOpen: (PostDomainModel, TextView) -> Unit,
    private val onShare: (PostDomainModel) -> Unit,
    private val onMore: (PostDomainModel) -> Unit,
    private val onLongPress: (PostDomainModel, TextView) -> Unit,
    private val onDismiss: (PostDomainModel) -> Unit,
    ) : (PostCardItemView) -> Unit {
        /**
         * The callbacks are only passed on here, never called, and every constructor value reaches
         * bind unchanged.
         */
        override fun invoke(view: PostCardItemView) {
            view.bind(
                model = post,
                showImages = showImages,
                onClick = onClick,
                onLike = onLike,
                onOpen = onOpen,
                onShare = onShare,
                onMore = onMore,
                onLongPress = onLongPress,
                onDismiss = onDismiss,
            )
        }
    }
