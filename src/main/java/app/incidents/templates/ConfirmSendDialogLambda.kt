/*
 * Asks for confirmation before a reply template is sent. Invoked with the chosen message, it shows
 * a dialog whose text includes the message body; only the send button passes that message on to
 * the confirm handler, while cancel goes to a separate callback.
 */
package app.incidents.templates

import net.cylerel.app.R
import app.incident.replies.ReplyMessageDomainModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.cylerel.app.incidents.twitterreplies.ReplyTemplateItem

class ConfirmSendDialogLambda(
    private val view: ReplyTemplateItem,
    private val onConfirm: (ReplyMessageDomainModel) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // The input must be a ReplyMessageDomainModel; anything else throws ClassCastException.
        val message = input as ReplyMessageDomainModel

        val context = view.context
        val dialog = MaterialAlertDialogBuilder(context).apply {
            setTitle(context.getString(R.string.confirmSendMessageTitle))
            setMessage(context.getString(R.string.confirmSendMessageMessage, message.message))
            setNegativeButton(R.string.btnCancel, ConfirmDismissCallback())
            setPositiveButton(R.string.btnSend, ConfirmSendClickListener(onConfirm, message))
        }
        dialog.show()
    }
}
