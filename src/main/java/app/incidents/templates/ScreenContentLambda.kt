/*
 * Renders the body of the reply-templates screen from a TemplatesViewState. Until templatesLoaded
 * is true, it fills the scaffold's padded area with BackgroundBox. After that, it shows a
 * LazyColumn whose items come from TemplatesListLambda, which is built with the same state and
 * reply callback.
 */
package app.incidents.templates

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.incident.replies.ReplyMessageDomainModel
import app.ui.compose.drawBackground as BackgroundBox

internal class ScreenContentLambda(private val state: TemplatesViewState,
                                    private val onSendReply: (ReplyMessageDomainModel) -> Unit
) {

    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        if (state.templatesLoaded.not()) {
            BackgroundBox(modifier = Modifier.fillMaxSize().padding(paddingValues))
        } else {
            val contentPadding = PaddingValues(0.dp)

            val listModifier = Modifier.fillMaxSize().padding(paddingValues)
            // Keyed on both state and onSendReply, so the list content is rebuilt only when one of
            // them changes, not on every recomposition.
            val listContent = remember(state, onSendReply) {
                TemplatesListLambda(onSendReply, state)
            }

            LazyColumn(
                modifier = listModifier,
                contentPadding = contentPadding,
                content = listContent
            )
        }
    }
}
