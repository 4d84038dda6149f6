/*
 * Shows or hides a reaction popup for a post card when its reaction control is tapped, and wires
 * the popup's four reaction icons to one callback. Every path shares one slot,
 * postCardItemView.reactionPopup. Each close dismisses the popup and sets the slot to null, so the
 * next tap builds a fresh popup. Posts whose createdByMe is true never get a popup.
 */
package app.posts.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import app.domain.models.PostDomainModel
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.posts.R
import net.cylerel.app.posts.posts.PostCardItemView
import popup.Alignment
import popup.Disposable
import popup.Shape
import tags.EditTagState
import theme.getAttrValue

/**
 * The callback receives the post uuid and the chosen ReactionType. tagState supplies the anchor
 * view that the popup is shown against.
 */
class ReactionPopupClickListener(
    private val postDomainModel: PostDomainModel,
    private val postCardItemView: PostCardItemView,
    private val tagState: EditTagState,
    private val onReactionSelected: (String, ReactionType) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // On the user's own post, any open popup is closed and no new one is shown.
        if(postDomainModel.createdByMe) {
            postCardItemView.reactionPopup?.dismiss()
            postCardItemView.reactionPopup = null
            return
        }

        // Hide existing popup if already showing
        postCardItemView.reactionPopup?.let { existingPopup ->
            if (existingPopup.isShowing) {
                // A second tap on a visible popup only closes it, so the control works as a
                // toggle.
                existingPopup.dismiss()
                postCardItemView.reactionPopup = null
                return
            }
        }

        // This is reached when there is no popup, or when one exists but is no longer showing. The
        // stale reference is dismissed and dropped before a new popup replaces it.
        postCardItemView.reactionPopup?.dismiss()
        postCardItemView.reactionPopup = null

        // Build a new reaction popup and show it at the anchor view
        val context = postCardItemView.context
        val popupBuilder = Disposable.Builder(context).apply {
            layout = R.layout.reactions_pop_up_layout
            applyLayoutDefaults()
            arrowAlignment = Alignment.ALIGN_ANCHOR
            applyArrowDefaults()
            arrowWidth = 0.5f
            // 22 dp is converted to pixels with the system display metrics. For example, at
            // density 2.0 this gives 44 px.
            arrowPosition = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 22f, Resources.getSystem().displayMetrics
            )
            backgroundColor = postCardItemView.context.getAttrValue(R.attr.toast_color)
            balloonAnimation = Shape.CIRCULAR
            // Outside touches leave the popup open. In this code it closes through a reaction icon
            // or another tap on the trigger.
            dismissOnOutsideTouch = false
        }
        val popup = Disposable(context, popupBuilder)
        // The popup is stored before it is shown, so the icon handlers below can find it and clear
        // it.
        postCardItemView.reactionPopup = popup
        Disposable.show(popup, tagState.anchorView)
        postCardItemView.reactionPopup?.let { balloon ->
            val reactionLike = balloon.binding.balloonContent.findViewById<ImageView>(R.id.like_reaction)
            // The like icon delegates to ReactionClickListener in kind 0. That listener sends its
            // fixed reaction for this post and then dismisses and clears the same slot.
            reactionLike?.setOnClickListener(
                ReactionClickListener(0, onReactionSelected, postDomainModel, postCardItemView)
            )
        }

        postCardItemView.reactionPopup?.let { balloon ->
            val reactionLike = balloon.binding.balloonContent.findViewById<ImageView>(R.id.clap_reaction)
            // Each remaining icon sends its own ReactionType for this post, then dismisses the
            // popup and clears the shared slot.
            reactionLike?.setOnClickListener {
                onReactionSelected(
                    postDomainModel.uuid, ReactionType.CLAP
                )
                postCardItemView.reactionPopup?.dismiss()
                postCardItemView.reactionPopup = null
            }
        }

        postCardItemView.reactionPopup?.let { balloon ->
            val reactionLike = balloon.binding.balloonContent.findViewById<ImageView>(R.id.happy_reaction)
            reactionLike?.setOnClickListener {
                onReactionSelected(
                    postDomainModel.uuid, ReactionType.HAPPY
                )
                postCardItemView.reactionPopup?.dismiss()
                postCardItemView.reactionPopup = null
            }
        }

        postCardItemView.reactionPopup?.let { balloon ->
            val reactionLike = balloon.binding.balloonContent.findViewById<ImageView>(R.id.interested_reaction)
            reactionLike?.setOnClickListener {
                onReactionSelected(
                    postDomainModel.uuid, ReactionType.INTERESTED
                )
                postCardItemView.reactionPopup?.dismiss()
                postCardItemView.reactionPopup = null
            }
        }

    }
}
