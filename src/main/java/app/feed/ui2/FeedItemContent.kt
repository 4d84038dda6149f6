/*
 * Composable lazy item content that embeds an Android view filling the item. The view factory from
 * ViewFactories(6) is remembered once.
 */
package app.feed.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import binders.ViewBinders
import views.ViewFactories

class FeedItemContent(
    val state: UnscheduledTimelineUiState,
    val onAction: () -> Unit
): Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // The update binder ViewBinders(1, state, onAction) is remembered with state and onAction
        // as keys, so a new binder is built only when either one changes.
        AndroidView(
            factory = remember { ViewFactories(6) },
            modifier = Modifier.fillMaxSize(),
            update = remember(state, onAction) { ViewBinders(1, state, onAction) }
        )
    }
}
