/*
 * Supplies top bar content as a three-argument function passed to composition code. On each
 * invocation it builds a title bar from the state's title and its action icons. The click lambda
 * wrapping navigateBack is stored and reused between calls, with a new one created only when
 * needed.
 */
package app.beacon.create

import G0.j0_2
import V0.c_2
import app.feed.SharePostActionLambda
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.i_2
import toolbar.ToolbarActionIcon
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class BeaconTopBar(val navigateBack: () -> Unit, val state: BeaconTopBarState) :
    Function3<t0_2, i_2, Int, Unit> {
    override fun invoke(p1: t0_2, p2: i_2, p3: Int) {
        // The mask 0x11 keeps bits 0 and 4, so 16 means bit 4 is set and bit 0 clear (p3 of 16 or
        // 48 matches, 17 does not). Only then, and if p2.h() is true, is drawing skipped.
        if ((p3 and 0x11) == 16 && p2.h()) {
            p2.D()
            return
        }
        p2.L(255384847)
        val navigateBack = navigateBack
        val z = p2.K(navigateBack)
        var g = p2.w()
        // Creates and stores a new SharePostActionLambda when K reports navigateBack changed or
        // nothing has been stored yet. Otherwise the stored one is reused.
        if (z || g === i_2.a_2.a) {
            val lambda = SharePostActionLambda(navigateBack, 1)
            p2.p(lambda)
            g = lambda
        }
        @Suppress("UNCHECKED_CAST")
        val a_ = g as Function0<Unit>
        p2.F()
        val b = state
        j0_2.c(
            a_,
            null,
            b.title,
            null,
            null,
            null,
            null,
            c_2.c(605906424, ToolbarActionIcon(b, 1), p2),
            p2,
            805306368,
            506
        )
        return
    }
}
