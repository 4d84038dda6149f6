/*
 * Shows the action model at a list position in an AndroidView, built by a remembered factory and
 * refreshed by a binder holding the model, callbacks and view state.
 */
package app.incidents.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

// Lazy list item that shows one incident media action in an Android view.
class LorneTixItemContent(
    private val items: List<LorneTixActionUIModel>,
    private val onItemClick: (LorneTixActionUIModel) -> Unit,
    private val onItemAction: (Any?, Any?) -> Unit,
    private val state: IxdaRoViewState
) {

    @Composable
    operator fun invoke(
        scope: v0.e_2,
        index: Int
    ) {
        // Throws if index lies outside items.
        val model = items[index]
        val factory = remember {
            LorneTixActionItemFactory
        }

        AndroidView(
            factory = factory,
            modifier = androidx.compose.foundation.layout.v0_2.c,
            update = remember(model, onItemClick, onItemAction, state) {
                // Rebuilt only when model, a callback or state changes, so recompositions
                // otherwise reuse one update instance.
                LorneTixActionBinder(model, onItemClick, onItemAction, state)
            }
        )
    }
}
