/*
 * Renders one lazy-list item showing the results held in state through showSearchResults, followed
 * by 16 dp of space. The select handler ignores which result was clicked: it calls hide() on
 * controller when that is not null, then reports state.query through onTextChanged.
 */
package app.search.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import z1.x1_2

class ItemListContentLambda(
    private val state: IncidentFormState,
    private val controller: x1_2?,
    private val onIdRangeSelected: (Long, Long) -> Unit,
    private val onTextChanged: (String?) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(it: LazyItemScope) {
        val results = com.google.common.collect.q_2.j(state.results)

        // remember rebuilds each handler only when one of its keys changes, so recompositions
        // reuse the same instance and showSearchResults receives a stable callback.
        val onAdvanced = remember(controller, onIdRangeSelected) {
            SensorProgressHandler(0, controller, onIdRangeSelected)
        }
        // state is a key, so a new IncidentFormState object yields a handler that reads that
        // object's query.
        val onSelected = remember(controller, onTextChanged, state) {
            SelectAndDismissAction(controller, onTextChanged, state)
        }
        showSearchResults(
            results,
            onAdvanced,
            onSelected,
            null
        )
        Spacer(Modifier.height(16.dp))
    }
}
