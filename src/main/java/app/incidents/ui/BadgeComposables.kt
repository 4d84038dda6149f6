/*
 * Holds three composable lambdas that are built once as object properties through V0.b_2, each
 * with its own fixed integer key and a false flag. Each lambda first tests its changed bits
 * together with composer.skipping, and when both allow it calls skipToGroupEnd instead of emitting
 * anything. badgeTextLambda passes the incident_bar_title string resource through B0.w0_2.k into
 * J6_2.b. The other two pass a drawable (ic_close or ic_edit) through E1.c_2.a into a2_2.a, with a
 * colour taken from the Colors composition local. LocationBadgeContent uses badgeContentLambda as
 * its badge content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.incidents.ui

import G0.J6_2
import G0.a2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import G0.e
import G0.g
import net.cylerel.app.R

object BadgeComposables {

    /**
     * Takes (composer, changed) and masks changed with 3, so it skips only when changed is 2 and
     * the composer is skipping. With changed 0 or 3, the body always runs.
     */
    val badgeTextLambda = V0.b_2(
        1232901826,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                J6_2.b(
                    B0.w0_2.k(R.string.incident_bar_title, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            }
        }
    )

    val badgeIconLambda = V0.b_2(
        205856992,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The colour comes from g() on the Colors object read from the G0.w0_2.a_5
                // composition local, and the third argument is null.
                a2_2.a(
                    E1.c_2.a(R.drawable.ic_close, 0, composer),
                    null,
                    null,
                    (composer.consume(G0.w0_2.a_5) as androidx.compose.material.Colors).g(),
                    composer,
                    48,
                    4
                )
            }
        }
    )

    /**
     * Takes a RowScope first but never uses it. The mask widens to 0x11, so changed 16 may skip
     * while changed 17 always runs.
     */
    val badgeContentLambda = V0.b_2(
        -1044006150,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val painter = E1.c_2.a(R.drawable.ic_edit, 0, composer)
                // Unlike badgeIconLambda, this lambda uses e() of the same Colors object and
                // passes v0_2.l(Modifier, 16f) rather than null as the third argument.
                val color = (composer.consume(G0.w0_2.a_5) as androidx.compose.material.Colors).e()
                a2_2.a(
                    painter,
                    null,
                    androidx.compose.foundation.layout.v0_2.l(Modifier, 16f),
                    color,
                    composer,
                    432,
                    0
                )
            }
        }
    )
}
