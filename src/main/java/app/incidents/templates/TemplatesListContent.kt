package app.incidents.templates

import androidx.compose.foundation.lazy.LazyListScope
import app.incident.replies.ReplyMessageDomainModel

/**
 * The reply templates' list (kind 0 of TemplatesListLambda, whose file stays out of the build: its
 * other kind binds the home feed's open-tasks row, not in the build yet): a hint over several
 * templates or the single template's header, the templates, the send button of a single one, the
 * empty placeholder.
 */
internal fun TemplatesListLambda(
    onSendReply: (ReplyMessageDomainModel) -> Unit,
    state: TemplatesViewState,
): LazyListScope.() -> Unit = {
    val templates = state.templates
    if (templates.size > 1) {
        item(content = TemplatesComposableSingletons.listHeaderContent)
    } else if (templates.size == 1) {
        item(content = TemplatesComposableSingletons.singleTemplateContent)
    }
    val templateItemContent = TemplateItemContentLambda(templates, state, onSendReply)
    items(count = templates.size, key = null, contentType = IndexedItemLambda(0, ItemKeyLambda, templates),
        itemContent = { index -> templateItemContent(index) })
    if (state.singleTemplate) {
        val footer = AddTemplateFooterLambda(onSendReply, state)
        item { footer() }
    }
    if (templates.isEmpty()) {
        item(content = TemplatesComposableSingletons.emptyListContent)
    }
}
