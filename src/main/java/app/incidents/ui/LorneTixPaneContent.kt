/*
 * Shows the suggestion at a list position in an AndroidView, built by a remembered factory and
 * refreshed by a binder over the model and click callback.
 */
package app.incidents.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

// Lazy list item that shows one suggestion in an Android view.
class LorneTixPaneContent(
    private val items: List<IxdaRoBase>,
    private val onItemClick: (IxdaRoBase) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: v0.e_2,
        index: Int
    ) {
        val model = items[index]
        val factory = remember {
            IxdaRoSuggestionFactory
        }

        AndroidView(
            factory = factory,
            modifier = androidx.compose.foundation.layout.v0_2.s(Modifier, null, 3),
            update = remember(model, onItemClick) {
                // Rebuilt only when model or onItemClick changes; otherwise the same update
                // instance is kept.
                IncidentSuggestionBinder(model, onItemClick)
            }
        )
    }
}
