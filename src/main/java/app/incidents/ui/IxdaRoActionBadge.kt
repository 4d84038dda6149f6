/*
 * Emits one icon through a2_2.a inside a BoxScope and keeps its click action across
 * recompositions. The skip check runs first. When it passes, the painter, the tint and a modifier
 * built from 30f are prepared. A replace group keyed 372856994 then holds the remembered
 * IxdaRoActionCallback. startReplaceGroup and endReplaceGroup must stay paired around that
 * remember so the group structure is the same on every pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.incidents.ui

import G0.a2_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import G0.g

/**
 * Draws a 30-unit clickable icon whose click action wraps onClick and state in an
 * IxdaRoActionCallback.
 */
class IxdaRoActionBadge(
    private val state: IxdaRoViewState,
    private val onClick: (IncidentLocationUIModel) -> Unit
) : (BoxScope, Composer, Int) -> Unit {

    override fun invoke(p1: BoxScope, composer: Composer, p3: Int) {
        if ((p3 and 0x11) != 16 || !composer.skipping) {

            val painter = E1.c_2.a(2131231078, 0, composer)
            val tint = (composer.consume(G0.w0_2.a_5) as G0.v0_2).g()
            val modifier = androidx.compose.foundation.layout.v0_2.l(Modifier, 30f)

            composer.startReplaceGroup(372856994)

            // The click callback is remembered until the callback or the state changes.
            val changed = composer.changed(onClick) or composer.changedInstance(state)
            var rememberedValue = composer.rememberedValue()

            // Composer.Empty marks a slot that has not been filled yet, so the first composition
            // always creates the callback even when nothing reports a change.
            if (changed || rememberedValue == Composer.Empty) {
                rememberedValue = IxdaRoActionCallback(0, onClick, state)
                composer.updateRememberedValue(rememberedValue)
            }
            // The stored value is the IxdaRoActionCallback created above, and here it is used as a
            // no-argument function.
            @Suppress("UNCHECKED_CAST")
            val clickAction = rememberedValue as () -> Unit

            composer.endReplaceGroup()

            // The remembered action goes, with 7, the modifier, null and false, into
            // androidx.compose.foundation.b_2.c. That result becomes the third argument to a2_2.a.
            a2_2.a(
                painter,
                null,
                androidx.compose.foundation.b_2.c(
                    7,
                    modifier,
                    clickAction,
                    null,
                    false
                ),
                tint,
                composer,
                48,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
