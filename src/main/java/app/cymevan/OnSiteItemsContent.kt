package app.cymevan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.ui.compose.SpacerBox
import app.cymevan.domain.CymeVanDomainModel

/**
 * Renders one paged OnSite feed item, or a placeholder while the item is not loaded yet.
 */
class OnSiteItemsContent(
    private val pagingItems: LazyPagingItems<CymeVanDomainModel>,
    private val onItemClick: (CymeVanDomainModel) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(items: LazyItemScope, index: Int) {
        // Reading a LazyPagingItems index also reports access to Paging, which may load more
        // pages. Null means the item is not loaded yet.
        val item = pagingItems[index]
        if (item != null) {
            CymeVanItem(item, onItemClick, null)
        } else {
            // The spacer fills the slot so that items below keep their position.
            SpacerBox(null)
        }
    }
}
