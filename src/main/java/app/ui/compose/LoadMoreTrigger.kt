package app.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoadMoreTrigger {

    /** The list footers call the trigger itself (a null modifier is the default one). */
    @Composable
    operator fun invoke(onLoadMore: () -> Unit, modifier: Modifier? = null) {
        loadMore(onLoadMore, modifier ?: Modifier)
    }

    @Composable
    fun loadMore(
        onLoadMore: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // 进入组合时触发一次加载更多
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once each time the composable enters composition.
            // Recomposition never repeats it.
            onLoadMore()
        }
        drawBackground(
            modifier = modifier
                .padding(top = 16.dp)
        )
    }
}
