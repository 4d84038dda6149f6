/*
 * Lazy-list item content that shows one on-site entry. The texts and flags come from the screen
 * state, and the status and date come from the task summary. Status changes are routed through a
 * remembered callback.
 */
package app.onsite.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callbacks.OnSiteEntryStatusLambda
import app.onsite.OnSiteTaskSummary
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

internal class OnSiteEntryItemContent(
    private val state: OnSiteSummaryScreenState,
    private val item: OnSiteTaskSummary,
    private val onStatusChange: (Long, Long, OnSiteEntryStatus, Long) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val state = state
        val item = item
        val onStatusChange = onStatusChange
        // Combines the four-argument status handler with the screen state. It is remembered
        // against both, so recomposition reuses it until either changes. The task summary is not
        // one of the keys.
        val statusCallback = remember(onStatusChange, state) {
            OnSiteEntryStatusLambda(2, onStatusChange, state)
        }
        // The last argument is passed as null.
        OnSiteEntry(
            state.title,
            state.description,
            state.predefined,
            state.teamName,
            state.priceLabel,
            state.statusLabel,
            state.freeFlag,
            item.status,
            item.date,
            statusCallback,
            null
        )
    }
}
