/*
 * Shows or closes a reaction popup when a comment is clicked, using commentView.reactionPopup as
 * the only record of the current popup. Clicks on the user's own comments close any popup and open
 * nothing. A click while a popup is visible closes it. Otherwise a new Disposable is built, stored
 * on the view, attached to the binding's anchor, and its four reaction icons are wired to
 * listeners that report through onAction.
 */
package app.comments.menu

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import app.posts.comments.CommentDomainModel
import binding.PostCommentBinding
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.posts.PostCommentView
import popup.Disposable
import popup.Placement
import popup.Shape
import theme.resolveThemeColor

/**
 * Toggles a reaction popup for one comment; the comment's uuid and the chosen reaction are passed
 * to onAction.
 */
class CommentMenuClickListener(
    val session: CommentDomainModel,
    val commentView: PostCommentView,
    val popupConfig: PostCommentBinding,
    val onAction: (String, ReactionType) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val comment = session
        // The popup is disposed and the field is nulled together, so reactionPopup never keeps a
        // disposed popup.
        if (comment.createdByMe) {
            val current = commentView.reactionPopup
            current?.dispose()
            commentView.reactionPopup = null
            return
        }
        val current = commentView.reactionPopup
        if (current != null && current.isShowing) {
            current.dispose()
            commentView.reactionPopup = null
            return
        }
        // A popup that exists but is not showing is disposed before it is replaced.
        current?.dispose()
        commentView.reactionPopup = null

        val context = commentView.context
        val builder = Disposable.Builder(context).apply {
            layoutRes = 2131558458
            prepare()
            placement = Placement.ALIGN_ANCHOR
            applyPlacement()
            anchorRatio = 0.5f
            // 22 dp is converted with the system display metrics, so a density of 2.0 gives 44 px.
            offsetPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                22f,
                Resources.getSystem().displayMetrics
            )
            background = resolveThemeColor(commentView.context, 2130968954)
            shape = Shape.CIRCULAR
            dismissOnTouch = false
            cornerRadius = cornerRadius
        }
        val created = Disposable(context, builder)
        // The popup is stored before it is attached, so the next click can find it and close it.
        commentView.reactionPopup = created

        Disposable.attach(commentView.reactionPopup, popupConfig.anchor)

        // The lookups are null-safe, so a missing icon gets no listener and causes no error.
        commentView.reactionPopup?.host?.contentView?.findViewById<ImageView>(2131362748)
            ?.setOnClickListener(ThinkingReactionClickListener(onAction, comment, commentView))

        commentView.reactionPopup?.host?.contentView?.findViewById<ImageView>(2131362751)
            ?.setOnClickListener(ClapReactionClickListener(onAction, comment, commentView))

        commentView.reactionPopup?.host?.contentView?.findViewById<ImageView>(2131362754)
            ?.setOnClickListener(HappyReactionClickListener(onAction, comment, commentView))

        commentView.reactionPopup?.host?.contentView?.findViewById<ImageView>(2131362757)
            ?.setOnClickListener(LikeReactionClickListener(onAction, comment, commentView))
    }
}
