/*
 * Lazy-list item content that hosts an Android comment view at full width and content height. A
 * remembered view factory creates the view, and a kind-0 OnSiteCallbackLambda binds it with the
 * task's accounts, the comment flag and the comment data.
 */
package app.onsite.summary

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.onsite.OnSiteTaskSummary
import app.views.OnSiteViewFactory
import net.cylerel.app.onsite.summary.OnSiteCommentItem

internal class OnSiteCommentsSection(
    private val state: OnSiteSummaryScreenState,
    private val item: OnSiteTaskSummary,
    private val onPeriodChange: (Long, Long) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val androidViewModifier = Modifier.wrapContentHeight().fillMaxWidth()
        // Has no keys, so one factory instance lasts for as long as this item stays in
        // composition.
        val factory = remember { OnSiteViewFactory(2) }
        val state = state
        val item = item
        val onPeriodChange = onPeriodChange
        // Keyed on state, item and callback, so AndroidView keeps the same update object until one
        // of them changes.
        val userDelegate = remember(state, item, onPeriodChange) {
            OnSiteCallbackLambda(state, item, onPeriodChange, 0)
        }
        AndroidView(
            factory as (Context) -> OnSiteCommentItem,
            androidViewModifier,
            userDelegate
        )
    }
}
