package app.cymevan

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * Effect that, when [shouldRun] is set, scrolls the list back to its first item and then calls [onScrolled].
 */
class DelayedActionEffect(
    private val shouldRun: Boolean,
    private val scrollState: LazyListState,
    private val onScrolled: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldRun) {
            // onScrolled runs only after this call returns. Nothing happens when shouldRun is
            // false.
            scrollState.scrollToItem(0)
            onScrolled()
        }
    }
}
