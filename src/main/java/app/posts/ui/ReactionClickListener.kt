package app.posts.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.domain.models.PostDomainModel
import kotlin.jvm.internal.Ref
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.posts.posts.PostCardItemView

/**
 * Shared click handler. Kind 0 sends a THINKING reaction for a post and closes its popup;
 * any other kind passes a string to a callback and dismisses the dialog held in a reference.
 */
class ReactionClickListener(
    private val kind: Int,
    private val callback: Function<*>,
    private val payload: Any?,
    private val target: Any?,
): View.OnClickListener {

    /**
     * callback, payload and target are cast according to kind. A kind that does not match the
     * arguments fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 expects a PostDomainModel payload, a PostCardItemView target and a (String,
            // ReactionType) callback.
            0 -> {
                val postDomainModel = payload as PostDomainModel
                (callback as (String, ReactionType) -> Unit)(
                    postDomainModel.uuid, ReactionType.THINKING
                )
                val postCardItemView = target as PostCardItemView
                // If the dialog reference holds null, the dismiss is skipped.
                postCardItemView.reactionPopup?.dismiss()
                postCardItemView.reactionPopup = null
            }
            else -> {
                (callback as (String) -> Unit)(payload as String)
                ((target as Ref.ObjectRef<*>).element as AlertDialog?)?.dismiss()
            }
        }
    }


}
