/*
 * Holds four composable lambdas, each wrapped once in V0.b_2 with a fixed key and false, so every
 * caller gets the same instance. iconComposable and alternateIconComposable differ only in key and
 * resource id. Each passes the result of E1.c_2.a and a value read through composer.j(G0.w0_2.a_5)
 * to G0.a2_2.a. swipeDismissComposable draws nothing. emptyItemComposable embeds an Android View
 * built by FormViewFactory(1) and updated by ItemActionLambda(0).
 */
package app.contentlist

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.composeutil.ComposerHelpers
import app.viewfactory.FormViewFactory
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.w

object ComposableLambdas {
    val iconComposable: V0.b_2 = V0.b_2(
        -756707315,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            // Taken only when the low two bits of changed equal 2 and composer.h() is true. For
            // example, changed 6 is binary 110, whose low bits are 10. Values such as changed 0 or
            // 1 always reach the drawing branch.
            composer.D()
        } else {
            G0.a2_2.a(E1.c_2.a(2131230999, 0, composer), null, null, (composer.j(G0.w0_2.a_5) as G0.v0_2).g(), composer, 48, 4)
        }
    }

    val alternateIconComposable: V0.b_2 = V0.b_2(
        1825121148,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            G0.a2_2.a(E1.c_2.a(2131231122, 0, composer), null, null, (composer.j(G0.w0_2.a_5) as G0.v0_2).g(), composer, 48, 4)
        }
    }

    // Empty background for SwipeToDismiss.
    val swipeDismissComposable: V0.b_2 = V0.b_2(
        -938474315,
        false,
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            // The mask 0x11 tests bits 0 and 4, so changed 16 passes and 17 does not; either way
            // nothing is drawn.
            composer.D()
        }
    }

    val emptyItemComposable: V0.b_2 = V0.b_2(
        70431962,
        false,
    ) { _: v0.e_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val modifier: Modifier = androidx.compose.foundation.layout.v0_2.b(
                androidx.compose.foundation.layout.v0_2.r(Modifier, null, 3),
                1.0f,
            )
            composer.L(544016628)
            var factory: Any? = composer.w()
            // A new FormViewFactory(1) is made only when the composer hands back Composer.Empty;
            // otherwise the stored factory is reused.
            if (factory === Composer.Empty) {
                factory = FormViewFactory(1)
                composer.p(factory)
            }
            var update: Any? = ComposerHelpers.rememberedValueForKey(544020064, composer)
            if (update === Composer.Empty) {
                update = ItemActionLambda(0)
                composer.p(update)
            }
            composer.F()
            // ItemActionLambda(0) casts the view to FormMandatoryInfoItem and calls bind(), so the
            // factory must yield that type or a ClassCastException is thrown.
            androidx.compose.ui.viewinterop.b_2.a(
                factory as Function1<Context, View>,
                modifier,
                update as Function1<View, Unit>,
                composer,
                438,
                0,
            )
        }
    }
}
