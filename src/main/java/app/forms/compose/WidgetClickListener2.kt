/*
 * Handles a View click in one of two ways chosen by kind. Kind 0 reads first as a FormScope and
 * second as a ComposeState, reports the widget's uuid, then reports the attachment count found in
 * the controller's form. Any other kind calls first with ReactionType.HAPPY, then dismisses and
 * clears the PostDetailsItem's reaction popup.
 */
package app.forms.compose

import android.view.View

import app.form.ComposeState
import app.contentlist.FormScope
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.posts.postdetails.PostDetailsItem

class WidgetClickListener2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val payload = second
        val handler = first
        when (kind) {
            0 -> {
                val composeState = payload as ComposeState
                val scope = handler as FormScope
                val uuid = composeState.uuid
                scope.onWidgetSelected.invoke(uuid)
                val controller = scope.controller
                val form = controller.form
                // Attachment count of the last widget with this uuid, or 0.
                val count = form?.widgets?.filter { uuid == it.uuid }?.mapNotNull {
                    it.attachments.size
                }?.lastOrNull() ?: 0
                scope.onMediaCount.invoke(count)
            }
            else -> {
                (handler as Function1<Any?, Any?>).invoke(ReactionType.HAPPY)
                val item = payload as PostDetailsItem
                item.reactionPopup?.dismiss()
                // Because the field is cleared, a later click finds null and skips the dismiss.
                item.reactionPopup = null
            }
        }
    }

}
