/*
 * Draws a clickable icon in a box scope that, when tapped, passes the state's three selection sets
 * to the onClick callback. The click handler is a DeferredAction of kind 0. It is kept in the
 * composer and rebuilt only when onClick or state changes.
 */
package app.incidents.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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

// class: GroupSelectionContent
class GroupSelectionContent(
    val onClick: Function3<Set<Long>, Set<Long>, Set<Long>, Unit>,
    val state: IxdaRoViewState
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val icon = E1.c_2.a(2131231053, 0, composer)
            val tint = (composer.j(G0.w0_2.a_5) as G0.v0_2).g()
            val modifier = androidx.compose.foundation.layout.v0_2.l(Modifier, 30f)
            composer.L(372907074)
            val onClick = this.onClick
            val inputsChanged = composer.K(onClick)
            val state = this.state
            // The two checks are combined with `or`, not `||`, so composer.y(state) is always
            // called even when onClick has already changed.
            val anyChanged = inputsChanged or composer.y(state)
            var action = composer.w()
            // A new DeferredAction is created and stored with p() only when an input changed or
            // nothing is stored yet. Recompositions with the same callback and state reuse the
            // same instance.
            if (anyChanged || action == Composer.Empty) {
                action = DeferredAction(0, onClick, state)
                composer.p(action)
            }
            val clickAction = action as Function0<Any>
            composer.F()
            // The cached action becomes the click handler on the modifier from v0_2.l(Modifier,
            // 30f), which is passed to G0.a2_2.a together with the icon and tint.
            G0.a2_2.a(
                icon,
                null,
                androidx.compose.foundation.b_2.c(7, modifier, clickAction, null, false),
                tint,
                composer,
                48,
                0
            )
        }
    }
}
