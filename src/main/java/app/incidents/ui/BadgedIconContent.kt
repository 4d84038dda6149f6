/*
 * Composable box content that loads a drawable resource, takes a tint from a composition-local
 * theme value, builds a modifier with 30f, and passes them with a click action to G0.a2_2.a. The
 * click action is a DispatchAction of kind 0, which hands a list copy of state.ids to onClick. The
 * action is kept in the composer's remembered slot and is rebuilt only when onClick or state is
 * flagged as changed.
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

class BadgedIconContent(
    val state: IxdaRoViewState,
    val onClick: Function1<List<Long>, Unit>,
) : Function3<BoxScope, Composer, Int, Any?> {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ): Any? {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = E1.c_2.a(2131231191, 0, composer)
            val tint = (composer.consume(G0.w0_2.a_5) as G0.v0_2).g()
            val modifier = androidx.compose.foundation.layout.v0_2.l(Modifier, 30f)
            composer.L(372998681)
            val onClick = this.onClick
            val callbackChanged = composer.K(onClick)
            val state = this.state
            val invalid = callbackChanged or composer.y(state)
            var remembered = composer.rememberedValue()
            // The action is rebuilt only on first composition, when the slot still holds
            // Composer.Empty, or when invalid is set; otherwise the same instance is reused across
            // recompositions.
            if (invalid || remembered === Composer.Empty) {
                remembered = DispatchAction(0, onClick, state)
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
