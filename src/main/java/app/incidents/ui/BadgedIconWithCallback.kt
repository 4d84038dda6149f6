/*
 * Composable box content that loads a drawable resource, takes its tint from a composition-local
 * theme value, builds a modifier with 30f, and passes them with a click action to G0.a2_2.a. The
 * click action is a StateLambda of kind 0 that holds onClick and state, and it is kept in the
 * composer's remembered slot.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.incidents.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import G0.g
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.y

class BadgedIconWithCallback(
    val state: IxdaRoViewState,
    val onClick: Function1<Int, Unit>,
) : Function3<BoxScope, Composer, Int, Any?> {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ): Any? {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = E1.c_2.a(2131231016, 0, composer)
            val tint = (composer.consume(G0.w0_2.a_5) as G0.v0_2).g()
            val modifier = androidx.compose.foundation.layout.v0_2.l(Modifier, 30f)
            composer.L(373049222)
            val onClick = this.onClick
            val callbackChanged = composer.K(onClick)
            val state = this.state
            val invalid = callbackChanged or composer.y(state)
            var remembered = composer.rememberedValue()
            // A new StateLambda is stored only on first composition, when the slot is still
            // Composer.Empty, or when invalid is set for onClick or state. Otherwise the stored
            // instance is reused, and the invalid check keeps a replaced callback from being
            // hidden behind the old action.
            if (invalid || remembered === Composer.Empty) {
                remembered = StateLambda(0, onClick, state)
                composer.updateRememberedValue(remembered)
            }
            val clickAction = remembered as Function0<Unit>
            composer.F()
            G0.a2_2.a(
                painter,
                null,
                androidx.compose.foundation.b_2.c(7, modifier, clickAction, null, false),
                tint,
                composer,
                48,
                0,
            )
        }
        return Unit
    }
}
