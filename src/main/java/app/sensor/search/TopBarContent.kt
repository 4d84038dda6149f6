/*
 * Fills a top bar scope. Z1_2.a always gets onNavigateBack and backIcon. Only when showAction is
 * true does a text button follow, labelled by TextButtonLabel(highlightAction). Its click is an
 * ActionCallback wrapping onActionClick, which is remembered and rebuilt only when onActionClick
 * changes.
 */
package app.sensor.search

import G0.Z1_2
import G0.j0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class TopBarContent(
    val onNavigateBack: () -> Unit,
    val showAction: Boolean,
    val onActionClick: () -> Unit,
    val highlightAction: Boolean
) : (t0_2, androidx.compose.runtime.i_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: t0_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        // Skips when the change bits masked with 0x11 equal exactly 0x10 and composer.h() is true:
        // changed 0x10 skips, while 0x11 or 0 runs the body.
        if ((changed and 0x11) == 0x10 && composer.h()) {
            composer.D()
            return
        }

        val backIcon = ContentDataSourceContract.backIcon
        Z1_2.a(
            this.onNavigateBack,
            null,
            false,
            backIcon,
            composer,
            24576,
            14,
        )

        // The early return means the remember group below is never opened while showAction is
        // false.
        if (!this.showAction)
            return

        // Remembered click callback, rebuilt when onActionClick changes
        composer.L(249777713)
        val onClick = this.onActionClick
        val clickChanged = composer.K(onClick)
        var remembered = composer.w()
        if (clickChanged || remembered === androidx.compose.runtime.i_2.a_2.a) {
            remembered = ActionCallback(0, onClick)
            composer.p(remembered)
        }
        val clickAction = remembered as () -> Unit
        composer.F()
        // The label lambda is built anew on each pass under key 957101389, so a changed
        // highlightAction is passed on to it.
        j0_2.c(
            clickAction,
            null,
            false,
            null,
            null,
            null,
            null,
            V0.c_2.c(
                957101389,
                TextButtonLabel(this.highlightAction),
                composer
            ),
            composer,
            805306368,
            510
        )
    }
}
