/*
 * Renders one paged timeline row by index: a non-null item from pagingItems.b(index) is shown
 * through b_2.b with a cached factory, reset and release callbacks and a TimelineItemBinder, while
 * a null result falls back to SettingsCardLayout.SettingsCard. Only the index bits of changed feed
 * the dirty mask, and the row may return early through composer.D().
 */
package app.onsite.summary

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.viewinterop.b_2
import androidx.paging.compose.d_2
import app.beacon.create.ComposeGroups
import app.di.ItemResetCallback
import app.onsite.OnSiteTimelineDomainModel
import app.ui.compose.SettingsCardLayout
import async.tasks.ReleaseAction
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import onsite.attendance.ItemViewFactory
import v0.e_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class PagedItemsContent(
    val pagingItems: d_2<OnSiteTimelineDomainModel>,
    val onUserIdClick: (Long) -> Unit,
    val onUserClick: (UserSummaryDomainModel) -> Unit,
): Function4<e_2, Int, i_2, Int, Unit> {

    override fun invoke(scope: e_2, index: Int, composer: i_2, changed: Int) {
        var dirty = changed
        // Bits 4–5 are filled only when the caller left them zero: 32 if composer.c(index) is
        // true, else 16.
        if ((changed and 0b110000) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        // 0x91 keeps bits 0, 4 and 7, and 144 is bits 4 and 7; e.g. changed = 128 with
        // composer.c(index) false gives dirty = 144, so composer.h() decides, while with c true
        // dirty = 160, 160 and 0x91 = 128, and h() is never called.
        if ((dirty and 0x91) == 144 && composer.h()) {
            composer.D()
            return
        }
        val item = pagingItems.b(index)
        if (item != null) {
            composer.L(-186738197)
            val modifier = v0_2.c
            composer.L(-144568372)
            var factory = composer.w()
            val empty = i_2.a_2.a
            if (factory == empty) {
                factory = ItemViewFactory(1)
                composer.p(factory)
            }
            var onReset = ComposeGroups.nextRemembered(-144557030, composer)
            if (onReset == empty) {
                onReset = ItemResetCallback(2)
                composer.p(onReset)
            }
            var onRelease = ComposeGroups.nextRemembered(-144554150, composer)
            if (onRelease == empty) {
                onRelease = ReleaseAction(1)
                composer.p(onRelease)
            }
            composer.F()
            composer.L(-144564868)
            // The item is checked with composer.y and both handlers with composer.K; `or` runs all
            // three checks each time, even after one is true.
            val invalid = composer.y(item) or composer.K(onUserIdClick) or composer.K(onUserClick)
            var update = composer.w()
            if (invalid || update == empty) {
                // onUserIdClick becomes the binder's onItemClick and onUserClick its
                // onItemLongClick.
                update = TimelineItemBinder(item, onUserIdClick, onUserClick)
                composer.p(update)
            }
            composer.F()
            b_2.b(
                factory as Function1<*, *>,
                modifier,
                onReset as Function1<*, *>,
                onRelease as Function1<*, *>,
                update as Function1<*, *>,
                composer,
                3510,
                0,
            )
            composer.F()
        } else {
            // Placeholder while the page item is not loaded yet
            composer.L(-186122537)
            SettingsCardLayout.SettingsCard(null, composer, 0)
            composer.F()
        }
    }
}
