/*
 * Draws a location badge only when the state has a location or reports a NO_LOCATION error; in
 * every other case it emits nothing. The badge colour comes from b() of the consumed scheme when
 * NO_LOCATION is present, and from successColor otherwise. Each colour branch sits in its own
 * replace group, so the two branches keep distinct group keys. The badge content is
 * BadgeComposables.badgeContentLambda.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.incidents.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.successColor
import G0.b
import G0.e

class LocationBadgeContent(
    private val state: IxdaRoViewState
) : (BoxScope, Composer, Int) -> Unit {

    override fun invoke(p1: BoxScope, composer: Composer, p3: Int) {
        // Skips when the inputs are unchanged and the composer allows skipping.
        if ((p3 and 0x11) != 16 || !composer.skipping) {
            val errors = state.errors
            // Example: hasLocation false with empty errors emits nothing. hasLocation true
            // together with NO_LOCATION takes the error colour branch below.
            if (state.hasLocation
                || errors.contains(IxdaRoViewModel.IxdaRoError.NO_LOCATION)
            ) {
                val modifier = Ua.f_2.b(
                    androidx.compose.foundation.layout.v0_2.l(Modifier, 16f),
                    A0.g_2.a
                )

                val locationBadgeColor: Long
                if (errors.contains(IxdaRoViewModel.IxdaRoError.NO_LOCATION)) {
                    composer.startReplaceGroup(-1327779393)
                    locationBadgeColor = (composer.consume(G0.w0_2.a_5) as G0.v0_2).b()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1327652355)
                    locationBadgeColor = successColor(composer.consume(G0.w0_2.a_5) as G0.v0_2)
                    composer.endReplaceGroup()
                }

                // The same composition local is read again here, and its e() is passed as the
                // third argument.
                val colorScheme = composer.consume(G0.w0_2.a_5) as G0.v0_2

                G0.c0_2.a(
                    modifier, locationBadgeColor, colorScheme.e(),
                    BadgeComposables.badgeContentLambda,
                    composer, 3072, 0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
