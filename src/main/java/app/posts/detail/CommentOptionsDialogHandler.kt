/*
 * Shows a Material alert dialog of extra options for one comment, with
 * view_comment_more_options_dialog inflated as its content. Only comments marked createdByMe show
 * the link and delete rows. The link row's listener gets the report callback, the post UUID and
 * the comment. The delete row's listener gets the context, the comment and the edit callback. Both
 * listeners also get a shared holder for the dialog. For any other comment, both groups are
 * hidden.
 */
package app.posts.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import app.posts.comments.CommentDomainModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import net.cylerel.app.R

class CommentOptionsDialogHandler(private val context: Context,
                                  private val viewModel: PostDetailsViewModel,
                                  private val comment: CommentDomainModel,
                                  private val onEditClick: (String) -> Unit,
                                  private val onReportClick: (String, String) -> Unit
                                  ) : Function1<CommentDomainModel, Unit> {
    override fun invoke(it: CommentDomainModel): Unit {
        val info = this.viewModel.postUuid
        val builder2 = MaterialAlertDialogBuilder(this.context)
        val view = LayoutInflater.from(this.context).inflate(R.layout.view_comment_more_options_dialog, null, false)
        builder2.setView(view)
        // Filled once the dialog is shown, so the click listeners can dismiss it
        val dialog2 = Ref.ObjectRef<AlertDialog>()
        // The !! turns a layout without either Group into a NullPointerException as the dialog is
        // built, before anything is shown.
        val linkGroup = view.findViewById<Group>(R.id.linkGroup)!!
        val deleteGroup = view.findViewById<Group>(R.id.deleteGroup)!!
        val comment = this.comment
        if (comment.createdByMe) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the two branches either show
            // both option rows or remove both from the layout.
            linkGroup.visibility = 0
            view.findViewById<TextView>(R.id.link)!!.setOnClickListener(CommentLinkClickListener(this.onReportClick,
                info,
                comment,
                dialog2))
            deleteGroup.visibility = 0
            view.findViewById<TextView>(R.id.delete)!!.setOnClickListener(CommentDeleteClickListener(this.context,
                comment,
                this.onEditClick,
                dialog2))
        } else {
            linkGroup.visibility = 8
            deleteGroup.visibility = 8
        }
        // The holder is filled as soon as show() returns. The listeners read it only when clicked,
        // which is after the dialog is on screen, so they find the dialog there.
        dialog2.element = builder2.show()


        return Unit
    }
}
