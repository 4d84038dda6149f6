/*
 * Renders a full-width button with horizontal padding whose label comes from the shared composable
 * singletons. Its click runs a callback built from the add handler and the current view state, and
 * the list builder adds it as a footer only in the single-template state.
 */
package app.incidents.templates

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.incident.replies.ReplyMessageDomainModel
import app.theme.buttonShape

class AddTemplateFooterLambda(
    private val onAdd: (ReplyMessageDomainModel) -> Unit,
    private val state: TemplatesViewState,
) {


    @Composable
    operator fun invoke() {
        // Keyed on both handler and state, so the click callback is rebuilt only when one of them
        // changes, not on every recomposition.
        Button(onClick = remember(onAdd, state) { SendIncidentReplyCallback(onAdd, state) },

            modifier = Modifier.fillMaxWidth()


                .padding(horizontal = 16.dp),

            shape = MaterialTheme.shapes.buttonShape(),

            content = TemplatesComposableSingletons.addButtonContent,
        )
    }
}
