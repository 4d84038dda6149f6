/*
 * Forwards a selected reply to the view model by launching the send in the view model's coroutine
 * scope. The caller returns at once, and the work is cancelled when the view model is cleared.
 */
package app.incidents.templates

import app.incident.replies.ReplyMessageDomainModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class TemplateSelectReference(
    private val receiver: TwitterReplyTemplatesViewModel
) : (ReplyMessageDomainModel) -> Unit {
    override fun invoke(message: ReplyMessageDomainModel) {
        receiver.viewModelScope.launch { receiver.sendIncidentReply(message) }
    }
}
