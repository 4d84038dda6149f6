/*
 * Composes one template row for a list index. It looks up the template, embeds a reply template
 * view through AndroidView, and rebinds that view whenever the template, view state or select
 * handler changes.
 */
package app.incidents.templates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.incident.replies.ReplyMessageDomainModel

class TemplateItemContentLambda(
    private val templates: List<ReplyMessageDomainModel>,
    private val state: TemplatesViewState,
    private val onSelect: (ReplyMessageDomainModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        index: Int,
    ) {
        // Indices come from a lazy list sized to this same list, so they stay in range.
        val localItem = templates[index]

        // Remembering the update lambda per key set means AndroidView re-runs the binding only
        // when one of these keys changes.
        AndroidView(modifier = Modifier.fillMaxWidth(), update = remember(localItem, state, onSelect) {
            TemplateBindLambda(

                localItem,
                state,
                onSelect
            )
        }, factory = remember {

            // AndroidView calls the factory once, when it creates the row view.
            ReplyTemplateItemFactory
        })
    }
}
