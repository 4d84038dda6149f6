/*
 * Returns the incoming modifier extended with a draw lambda built on pulseAnim, which comes from
 * n0.P_2.a with 500.0f and a spec made from 1000 and n0.Y_2.Restart.
 */
package app.ui.compose

import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class PulseModifier : (androidx.compose.ui.d_2, androidx.compose.runtime.i_2, Int) -> androidx.compose.ui.d_2 {
    override fun invoke(
        modifier: androidx.compose.ui.d_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int
    ): androidx.compose.ui.d_2 {
        composer.L(440645981)
        val pulseAnim = n0.P_2.a(
            n0.P_2.c(0, composer),
            500.0f,
            n0.l_2.a(n0.l_2.d(1000, 0, n0.B_2.c, 2), n0.Y_2.Restart, 4),
            composer, 29112, 0
        )
        composer.L(621871516)
        val animChanged = composer.K(pulseAnim)
        var rememberedDraw = composer.w()
        // A new PulseDrawLambda is made when K(pulseAnim) is true or nothing is stored yet;
        // otherwise the stored one is reused.
        if (animChanged || rememberedDraw === androidx.compose.runtime.i_2.a_2.a) {
            rememberedDraw = drawing.PulseDrawLambda(pulseAnim, 2)
            composer.p(rememberedDraw)
        }
        val onDraw = rememberedDraw as (Any?) -> Unit
        composer.F()
        val nextModifier = androidx.compose.ui.draw.a_2.a(modifier, onDraw)
        // The two F() calls close L(621871516) and then L(440645981).
        composer.F()
        return nextModifier
    }
}
