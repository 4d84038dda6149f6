/*
 * Draws one image at size 30f, tinted with a value read from the composer, and attaches a click
 * handler that passes on to onIndexChange together with state. It implements the three-argument
 * function type over BoxScope, Composer and change bits, so the caller invokes it on each pass.
 */
package app.ui.feature

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common.OnIndexClick
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class BadgedBoxContent(
    val onIndexChange: (Int) -> Unit,
    val state: EditCommentState
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int
    ): Unit {
        // With changed = 16 the mask gives 16, so composer.D() replaces drawing only if
        // composer.h() also returns true; changed = 0 or 17 always takes the drawing branch.
        if ((changed and 17) == 16 && composer.h()) {
            composer.D()
        } else {
            val painter = E1.c_2.a(2131231016, 0, composer)
            val tint = (composer.j(G0.w0_2.a_5) as G0.v0_2).g()
            val modifier = v0_2.l(Modifier, 30f)
            // This composer.L is closed by composer.F before the image call, so the group spans
            // only the handler logic.
            composer.L(-867332675)
            // Click handler is recreated when the callback or the state changes
            val inputsChanged = composer.K(onIndexChange) or composer.y(state)
            var onClick = composer.w()
            // OnIndexClick gets 3 as its first argument; without this rebuild the stored handler
            // would keep the earlier callback and state.
            if (inputsChanged || onClick === Composer.Empty) {
                onClick = OnIndexClick(
                    3,
                    onIndexChange,
                    state
                )
                composer.p(onClick)
            }
            composer.F()
            G0.a2_2.a(
                painter,
                null,
                androidx.compose.foundation.b_2.c(
                    7,
                    modifier,
                    onClick as Function0<*>,
                    null,
                    false
                ),
                tint,
                composer,
                48,
                0
            )
        }
        return Unit
    }
}
