/*
 * Supplies fixed composable lambdas for the incident feed: plain or uppercased text labels, two
 * tinted icons, a spacer box and a view-interop empty-state item. Each field holds the result of
 * V0.b_2, called with its own integer key, false and a lambda whose output depends only on
 * resource ids and values read through composer.j. Each lambda first tests its change flags and
 * may call composer.D() instead of drawing. IncidentsListContent2 appends listSpacer and
 * viewInteropItem to its lazy column.
 */
package solvelin

import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.di3.AppModuleDeclaration
import app.interop.IncidentFeedFragment
import app.ui.compose.BackgroundBox
import G0.J6_2
import G0.a2_2
import net.cylerel.app.R
import v0.e_2
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.w

object IncidentFeedComposables {

    /**
     * Draws the string for the first resource id through J6_2.b, with null, zero or false in every
     * other argument slot.
     */
    @JvmField
    val messageText = V0.b_2(
        -1015987278, false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                // Taken when the low two bits of changed equal 2 and composer.h() is true; changed
                // = 3 sets bit 0, so the text is always drawn.
                composer.D()
            } else {
                // String resource id
                J6_2.b(
                    B0.w0_2.k(2131953051, composer),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
        }
    )

    /**
     * Passes the ic_mobile_arrow_down_material painter from E1.c_2.a and, as the fourth argument,
     * g() of the value read by composer.j(G0.w0_2.a_5); the cast to G0.v0_2 throws
     * ClassCastException if that value has another type.
     */
    @JvmField
    val largeIcon = V0.b_2(
        1105163073, false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                composer.D()
            } else {
                a2_2.a(
                    E1.c_2.a(R.drawable.ic_mobile_arrow_down_material, 0, composer),
                    null,
                    null,
                    (composer.j(G0.w0_2.a_5) as G0.v0_2).g(),
                    composer,
                    48,
                    4
                )
            }
        }
    )

    /**
     * Same arguments as largeIcon, but the drawable is given as a raw integer, which the compiler
     * cannot check.
     */
    @JvmField
    val smallIcon = V0.b_2(
        1687275818, false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                composer.D()
            } else {
                // Drawable resource id
                a2_2.a(
                    E1.c_2.a(2131231123, 0, composer),
                    null,
                    null,
                    (composer.j(G0.w0_2.a_5) as G0.v0_2).g(),
                    composer,
                    48,
                    4
                )
            }
        }
    )

    /**
     * uppercase() uses the root locale, so the label does not follow the casing rules of the
     * device language.
     */
    @JvmField
    val showMoreText = V0.b_2(
        299740321, false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                composer.D()
            } else {
                B0.w0_2.k(R.string.incident_history_show_more, composer).uppercase().let {
                    J6_2.b(
                        it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
        }
    )

    /**
     * Same steps as showMoreText, with the string given by raw id.
     */
    @JvmField
    val dismissText = V0.b_2(
        89035850, false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                composer.D()
            } else {
                // String resource id
                B0.w0_2.k(2131952050, composer).uppercase().let {
                    J6_2.b(
                        it, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
        }
    )

    /**
     * Draws the uppercased dashboard_incidents_header_link string with modifier v0_2.s(Modifier,
     * null, 3) and the G0.v0_2 value's g() as third argument.
     */
    @JvmField
    val textButtonLabel = V0.b_2(
        -119274405, false,
        { _: t0_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.h()) {
                // With a receiver parameter the flags are tested against 0x11: skipping needs bit
                // 0 clear and bit 4 set, so changed = 16 may skip but 17 always draws.
                composer.D()
            } else {
                B0.w0_2.k(R.string.dashboard_incidents_header_link, composer).uppercase().let { label ->
                    J6_2.b(
                        label,
                        v0_2.s(Modifier, null, 3),
                        (composer.j(G0.w0_2.a_5) as G0.v0_2).g(),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 131064
                    )
                }
            }
        }
    )

    /**
     * Shows a BackgroundBox whose modifier comes from j0_2.j with 16f as its second float; the e_2
     * parameter is not read.
     */
    @JvmField
    val listSpacer = V0.b_2(
        -1083557475, false,
        { _: e_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.h()) {
                composer.D()
            } else {
                BackgroundBox.BackgroundBoxContent(
                    j0_2.j(Modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13),
                    0.0f,
                    0L,
                    composer,
                    6,
                    6
                )
            }
        }
    )

    @JvmField
    val viewInteropItem = V0.b_2(
        2115709956, false,
        { _: e_2, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.h()) {
                composer.D()
            } else {
                val modifier = v0_2.c
                // Remembered factory and update lambdas, each in its own group
                composer.L(-337678568)
                var factory = composer.w()
                // A new AppModuleDeclaration is built only when the slot read by composer.w()
                // equals Composer.Empty, then stored with composer.p, so later passes reuse the
                // same instance.
                if (factory == Composer.Empty) {
                    factory = AppModuleDeclaration(2)
                    composer.p(factory)
                }
                composer.F()
                composer.L(-337674004)
                // The update object follows the same pattern under a separate key, so each value
                // keeps its own slot.
                var update = composer.w()
                if (update == Composer.Empty) {
                    update = IncidentFeedFragment(3)
                    composer.p(update)
                }
                composer.F()
                androidx.compose.ui.viewinterop.b_2.a(
                    factory as Function1<*, *>,
                    modifier,
                    update as Function1<*, *>,
                    composer,
                    438,
                    0
                )
            }
        }
    )
}
