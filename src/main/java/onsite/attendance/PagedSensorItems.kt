/*
 * Composes the entry at one index of a paged source. A loaded OnSiteProgress gets a view hosted
 * through androidx.compose.ui.viewinterop, and a null entry gets AttendancePlaceholder. The view's
 * factory, reset and release objects are created once and then kept. Its update callback is an
 * ActionHandler of kind 0, rebuilt whenever progress or onItemClick reports a change.
 */
package onsite.attendance

import Qa.a
import kotlin.Unit as x_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import app.beacon.create.ComposerGroups
import app.interop.ViewResetLambdas
import app.onsite.OnSiteProgress
import app.onsite.ui.OnSiteViewAction
import app.views.ViewFactories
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

/**
 * Paged lazy list items; shows a placeholder while an item is not loaded yet.
 */
class PagedSensorItems(
    val items: androidx.paging.compose.d_2<OnSiteProgress>,
    val onItemClick: Function1<Long, x_2>
) : Function4<v0.e_2, Int, i_2, Int, x_2> {

    override fun invoke(scope: v0.e_2, index: Int, composer: i_2, changed: Int): x_2 {
        // The index bits (mask 0x30) get 32 when composer.c(index) is true and 16 otherwise. For
        // example, changed 128 with c false gives 144.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.c(index)) 32 else 16) else changed
        // The mask 0x91 keeps bits 1, 16 and 128. The check holds only for values like 144, where
        // bits 16 and 128 are set and bit 1 is clear.
        if ((dirty and 0x91) == 144 && composer.h()) {
            composer.D()
        } else {
            // Each branch below wraps its work in its own L/F pair with a distinct key.
            val progress = items.b(index)
            if (progress != null) {
                composer.L(767847772)
                val fillMaxSize = v0_2.c
                composer.L(-945058276)
                var factory = composer.w()
                val empty = i_2.a_2.a
                if (factory === empty) {
                    factory = ViewFactories(1)
                    composer.p(factory)
                }
                // The reset and release values come from ComposerGroups.nextGroupValue rather than
                // composer.w(). They follow the same rule: each is created only when the i_2.a_2.a
                // object comes back.
                var onReset = ComposerGroups.nextGroupValue(-945044732, composer)
                if (onReset === empty) {
                    onReset = ViewResetLambdas(3)
                    composer.p(onReset)
                }
                var onRelease = ComposerGroups.nextGroupValue(-945040700, composer)
                if (onRelease === empty) {
                    onRelease = OnSiteViewAction(2)
                    composer.p(onRelease)
                }
                composer.F()
                composer.L(-945053443)
                val inputsChanged = composer.y(progress) or composer.K(onItemClick)
                var update = composer.w()
                if (inputsChanged || update === empty) {
                    // Through ActionHandler kind 0, the hosted view is cast to
                    // OnSiteSensorProgressItem and bound to this progress and to onItemClick.
                    update = ActionHandler(0, progress, onItemClick)
                    composer.p(update)
                }
                composer.F()
                androidx.compose.ui.viewinterop.b_2.b(
                    factory as Function1<*, *>,
                    fillMaxSize,
                    onReset as Function1<*, *>,
                    onRelease as Function1<*, *>,
                    update as Function1<*, *>,
                    composer,
                    3510,
                    0
                )
                composer.F()
            } else {
                composer.L(768645650)
                AttendancePlaceholder.render(null, composer, 0)
                composer.F()
            }
        }
        return x_2.a
    }
}
