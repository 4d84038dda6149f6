package app.cymevan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.LoadMoreTrigger

/**
 * Footer item of the OnSite feed list that offers a retry action.
 */
class OnSiteFooterItem(
    private val onRetry: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The load-more trigger here calls onRetry, not a load-more callback.
        val loadMoreTrailer: () -> Unit = { onRetry() }
        LoadMoreTrigger(onLoadMore = loadMoreTrailer, modifier = null)
    }
}
