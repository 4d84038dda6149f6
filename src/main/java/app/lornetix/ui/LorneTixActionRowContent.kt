/*
 * Fills a lazy list with one item per action model taken from the state, and hands each item's
 * rendering to LorneTixActionItemContent.
 */
package app.lornetix.ui

import androidx.compose.foundation.lazy.LazyListScope
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

internal class LorneTixActionRowContent(
    private val state: LorneTixActionsState,
    private val onClick: (LorneTixActionUIModel) -> Unit,
    private val onSelect: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Read once, so count, content types and rendered items all index the same list; an empty
        // list adds no items.
        val models = state.models
        val itemContent = LorneTixActionItemContent(models, onClick, onSelect, state)
        // Every item's content type is null, so all items share one type.
        scope.items(
            count = models.size,
            contentType = { index -> NullResultLambda.instance(models[index]) },
        ) { index ->
            itemContent.renderItem(index)
        }
    }
}
