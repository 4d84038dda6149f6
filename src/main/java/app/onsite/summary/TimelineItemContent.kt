/*
 * Renders one view from the summary screen state: an AccountItem(2) factory is stored once in a
 * composer slot, and an OnSiteViewTypeHeaderBinder built from the state and four handlers is
 * stored and rebuilt by the checks below, then both go to b_2.a.
 */
package app.onsite.summary

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.d_2
import androidx.compose.ui.viewinterop.b_2
import app.stats.ui.AccountItem
import v0.e_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

class TimelineItemContent(
    val state: OnSiteSummaryScreenState,
    val onQueryChanged: (String) -> Unit,
    val onLoadMore: () -> Unit,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
) : Function3<e_2, i_2, Int, Unit> {
    override fun invoke(scope: e_2, composer: i_2, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
            return
        }
        val modifier = v0_2.b(v0_2.r(d_2.a_2.a, null, 3), 1f)
        composer.L(-319008438)
        var factory = composer.w()
        val empty = i_2.a_2.a
        if (factory == empty) {
            factory = AccountItem(2)
            composer.p(factory)
        }
        composer.F()
        composer.L(-319004385)
        // Rebuild the update callback whenever the state or any handler changes
        val invalid = composer.y(state) or composer.K(onQueryChanged) or composer.K(onLoadMore) or
            composer.K(onRetry) or composer.K(onDismiss)
        var update = composer.w()
        if (invalid || update == empty) {
            update = OnSiteViewTypeHeaderBinder(state, onQueryChanged, onLoadMore, onRetry, onDismiss)
            composer.p(update)
        }
        composer.F()
        // Unlike ItemListContent, no composer.F follows this call, since each of the two
        // composer.L calls above is already closed before it.
        b_2.a(factory as Function1<*, *>, modifier, update as Function1<*, *>, composer, 54, 0)
    }
}
