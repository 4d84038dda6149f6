/*
 * Composable content for an indexed lazy item that takes the element at page from items. It embeds
 * an Android view spanning the full width and wrapping its content height, created by
 * UnscheduledItemViewFactory.
 */
package app.feed.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import welleto.WelleToDomainModel

class UnscheduledItemsContent(
    val items: List<WelleToDomainModel>,
    val onItemClick: ((WelleToDomainModel) -> Unit)
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // page must lie within items' bounds, or the lookup throws.
        val item = items[page]
        // The binder is remembered with item and onItemClick as keys, so a different element at
        // this page yields a new update function.
        AndroidView (
            factory = remember { UnscheduledItemViewFactory },
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            update = remember(item, onItemClick) { UnscheduledItemViewBinder(item, onItemClick) }
        )
    }
}
