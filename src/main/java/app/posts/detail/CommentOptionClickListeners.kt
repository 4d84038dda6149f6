package app.posts.detail

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.posts.comments.CommentDomainModel
import kotlin.jvm.internal.Ref

/** The comment options' link row (CommentOptionsDialogHandler): closes the dialog, then hands on the post's and the comment's ids. */
class CommentLinkClickListener(
    private val onClick: (String, String) -> Unit,
    private val postUuid: String,
    private val comment: CommentDomainModel,
    private val dialog: Ref.ObjectRef<AlertDialog>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.element?.dismiss()
        onClick(postUuid, comment.uuid)
    }
}

/** The comment options' delete row (CommentOptionsDialogHandler): closes the dialog, then hands on the comment's id. */
class CommentDeleteClickListener(
    @Suppress("unused") private val context: Context,
    private val comment: CommentDomainModel,
    private val onClick: (String) -> Unit,
    private val dialog: Ref.ObjectRef<AlertDialog>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.element?.dismiss()
        onClick(comment.uuid)
    }
}
