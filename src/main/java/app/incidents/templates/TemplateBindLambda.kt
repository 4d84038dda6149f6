/*
 * Binds one template to its row view. The incident identifier is shown unless the state holds
 * exactly one loaded template, and selecting the row opens the send confirmation dialog instead of
 * calling the handler directly.
 */
package app.incidents.templates

import app.incident.replies.ReplyMessageDomainModel
import net.cylerel.app.incidents.twitterreplies.ReplyTemplateItem

class TemplateBindLambda(
    private val template: ReplyMessageDomainModel,
    private val state: TemplatesViewState,
    private val onSelect: ((ReplyMessageDomainModel) -> Unit),
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val view = input as ReplyTemplateItem

        view.bind(template,
            showIncidentUuid = !state.singleTemplate,
            callback = ConfirmSendDialogLambda(view, onSelect))
    }
}
