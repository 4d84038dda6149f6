/*
 * Renders one list item per index by hosting a LorneTixActionItemView through AndroidView, with
 * the shared view factory creating the view and a LorneTixActionBinder binding it.
 */
package app.lornetix.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

internal class LorneTixActionItemContent(
    private val models: List<LorneTixActionUIModel>,
    private val onClick: (LorneTixActionUIModel) -> Unit,
    private val onSelect: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    private val state: LorneTixActionsState,
) {
    @Composable
    fun renderItem(index: Int) {
        // Throws IndexOutOfBoundsException for an index outside models; LorneTixActionRowContent
        // only passes indexes below models.size.
        val model = models[index]
        val modifier = Modifier
            .fillMaxHeight()
        val viewFactory = remember { LorneTixActionViewFactory.instance }
        // The binder is rebuilt only when one of these four keys changes, which hands AndroidView
        // a new update lambda that rebinds the view.
        val viewUpdate = remember(model, onClick, onSelect, state) {
            LorneTixActionBinder(
                model,
                onClick,
                onSelect,
                state
            )
        }
        AndroidView(
            factory = viewFactory,
            modifier = modifier,
            update = viewUpdate,
        )
    }
}
