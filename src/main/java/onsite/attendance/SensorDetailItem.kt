/*
 * Composes one list entry that hosts a view through androidx.compose.ui.viewinterop. The view is
 * made by a FeedCallbacks(4) factory, which is created once and kept. It is updated by a
 * ClickActionHandler(3, ...) that carries state and onStatusChange and is rebuilt when either
 * input reports a change.
 */
package onsite.attendance

import Qa.a
import kotlin.Unit as x_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.viewinterop.b_2
import app.beacon.create.ClickActionHandler
import app.posts.ui.FeedCallbacks
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.ui.a_2

/**
 * Lazy list item that hosts an Android view bound to the on-site state.
 */
class SensorDetailItem(
    val state: AttendanceViewState,
    val onStatusChange: Function1<OnSiteEntryStatus, x_2>
) : Function3<v0.e_2, i_2, Int, x_2> {

    override fun invoke(scope: v0.e_2, composer: i_2, changed: Int): x_2 {
        // Nothing changed and the composer may skip this group.
        if ((changed and 0x11) == 16 && composer.h()) {
            // This is reached when changed masked with 0x11 equals 16, as with 16 or 48. A value
            // like 17 falls through to the else branch.
            composer.D()
        } else {
            val modifier = v0_2.r(androidx.compose.ui.d_2.a_2.a, null, 3)
            composer.L(-945123724)
            var factory = composer.w()
            val empty = i_2.a_2.a
            if (factory === empty) {
                factory = FeedCallbacks(4)
                composer.p(factory)
            }
            composer.F()
            composer.L(-945119017)
            // Kotlin's or evaluates both sides, so composer.K runs for both inputs on every pass.
            // If either call reports true, the ClickActionHandler is rebuilt.
            val inputsChanged = composer.K(state) or composer.K(onStatusChange)
            var update = composer.w()
            if (inputsChanged || update === empty) {
                update = ClickActionHandler(3, state, onStatusChange)
                composer.p(update)
            }
            composer.F()
            b_2.a(factory as Function1<*, *>, modifier, update as Function1<*, *>, composer, 54, 0)
        }
        return x_2.a
    }
}
