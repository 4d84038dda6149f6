/*
 * Wraps onAction as a lazy-list item lambda that passes a view factory, v0_2.c and a view-update
 * function to b_2.a. The factory is built once and stored, while the updater, a ViewUpdaters
 * holding onAction, is rebuilt whenever onAction changes.
 */
package app.cymevan

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import lazylist.ItemScope
import views.ViewFactories
import viewupdates.ViewUpdaters
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class TaskTabsItem(
    @JvmField val onAction: () -> Unit,
) : Function3<ItemScope, i_2, Int, Unit> {
    override fun invoke(scope: ItemScope, composer: i_2, changed: Int) {
        // The body is skipped through D() only when bits 0x11 of changed equal 16 and h() is true.
        // For example, changed = 16 can skip, while 17 always builds.
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val modifier = v0_2.c
            composer.L(-1386329829)
            var factory = composer.w()
            val empty = i_2.a_2.a
            if (factory === empty) {
                factory = ViewFactories(2)
                composer.p(factory)
            }
            val viewFactory = factory as Function1<*, *>
            composer.F()
            composer.L(-1386325056)
            val actionChanged = composer.K(onAction)
            var update = composer.w()
            // The updater is replaced when K(onAction) returns true or the stored value is the
            // i_2.a_2.a marker, so a different onAction always gets a fresh ViewUpdaters.
            if (actionChanged || update === empty) {
                update = ViewUpdaters(onAction, 3)
                composer.p(update)
            }
            val viewUpdate = update as Function1<*, *>
            composer.F()
            androidx.compose.ui.viewinterop.b_2.a(viewFactory, modifier, viewUpdate, composer, 54, 0)
        }
    }
}
