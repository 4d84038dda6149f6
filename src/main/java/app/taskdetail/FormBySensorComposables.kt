/*
 * Holds six prebuilt composable lambdas, each wrapped in b_2 with a fixed integer key and false as
 * its second argument. The first three take only a Composer and a changed mask. Each passes a
 * drawable loaded through c_2.a to a2_2.a, together with the result of g() on the v0_2 value read
 * by composer.j(w0_2.a_5). The last three also receive a LazyItemScope and hand a cached view
 * factory and update function to androidx.compose.ui.viewinterop.b_2.a. FormBySensorContent adds
 * those three as list items: two around the progress pages, and one when the media list is empty.
 */
package app.taskdetail

import androidx.compose.foundation.layout.v0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import android.content.Context
import android.view.View
import app.beacon.create.SingletonLambdas
import app.di.ViewUpdater
import app.di3.UiModuleDefinitions
import app.incidents.ui.MiscItemViewFactory
import ixdaro.old.SectionViewFactory
import melnozo.ItemBinder
import ui.binding.ViewBinder
import E1.c_2
import G0.a2_2
import G0.w0_2
import V0.b_2
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.w

object FormBySensorComposables {
    /**
     * The three icon lambdas share one body and differ only in their b_2 key and the resource id
     * given to c_2.a. The guard draws unless the low two bits of changed equal 0b0010 and
     * composer.h() returns true. For changed = 2, 2 and 3 = 2, so h() decides; changed = 0 or 1
     * always draws. Otherwise only composer.D() runs.
     */
    val EmptyStateIconLambda: b_2 = b_2(
            -498420388,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 0b0011) != 0b0010 || !composer.h()) {
                    a2_2.a(
                        c_2.a(2131230999, 0, composer),
                        null,
                        null,
                        (composer.j(w0_2.a_5) as G0.v0_2).g(),
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.D()
                }
            }
        )

    val ErrorIconLambda: b_2 = b_2(
            812298130,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 0b0011) != 0b0010 || !composer.h()) {
                    a2_2.a(
                        c_2.a(2131231164, 0, composer),
                        null,
                        null,
                        (composer.j(w0_2.a_5) as G0.v0_2).g(),
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.D()
                }
            }
        )

    val ProgressIconLambda: b_2 = b_2(
            -694006249,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 0b0011) != 0b0010 || !composer.h()) {
                    a2_2.a(
                        c_2.a(2131231125, 0, composer),
                        null,
                        null,
                        (composer.j(w0_2.a_5) as G0.v0_2).g(),
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.D()
                }
            }
        )

    /**
     * FormBySensorContent adds this right above the form pages when the progress tab is selected.
     * The mask 0b10001 tests bit 0 and bit 4: changed = 16 masks to 0b10000 and leaves the
     * decision to composer.h(), while changed = 0 or 17 always builds the view.
     */
    val TimelineItemLambda: b_2 = b_2(
            1353630581,
            false,
            { lazyItemScope: LazyItemScope, composer: Composer, changed: Int ->
                if ((changed and 0b10001) != 0b10000 || !composer.h()) {
                    val modifier: androidx.compose.ui.Modifier = v0_2.c
                    // composer.L is called before the two lookups and composer.F after them, so
                    // both reads happen between that pair on every run.
                    composer.L(1622289392)
                    var factory = composer.w()
                    // The factory is created only when composer.w() returns Composer.Empty, and
                    // the new SectionViewFactory(3) is then passed to composer.p; otherwise
                    // whatever w() returned is used as is.
                    if (factory === Composer.Empty) {
                        factory = SectionViewFactory(3)
                        composer.p(factory)
                    }
                    // The update function comes from SingletonLambdas.getLambda under its own key
                    // and gets the same Empty check, so ViewUpdater(2) is built only in that case.
                    var update = SingletonLambdas.getLambda(1622292599, composer)
                    if (update === Composer.Empty) {
                        update = ViewUpdater(2)
                        composer.p(update)
                    }
                    composer.F()
                    // The casts require both objects to be one-argument functions; anything else
                    // throws ClassCastException here.
                    androidx.compose.ui.viewinterop.b_2.a(
                        factory as (Context) -> View,
                        modifier,
                        update as (View) -> Unit,
                        composer,
                        438,
                        0
                    )
                } else {
                    composer.D()
                }
            }
        )

    /**
     * Same structure as TimelineItemLambda, using ItemBinder(2) and ViewBinder(4);
     * FormBySensorContent adds it right after the form pages in the progress tab.
     */
    val MediaItemLambda: b_2 = b_2(
            21077036,
            false,
            { lazyItemScope: LazyItemScope, composer: Composer, changed: Int ->
                if ((changed and 0b10001) != 0b10000 || !composer.h()) {
                    val modifier: androidx.compose.ui.Modifier = v0_2.c
                    composer.L(-1165088044)
                    var factory = composer.w()
                    if (factory === Composer.Empty) {
                        factory = ItemBinder(2)
                        composer.p(factory)
                    }
                    var update = SingletonLambdas.getLambda(-1165084744, composer)
                    if (update === Composer.Empty) {
                        update = ViewBinder(4)
                        composer.p(update)
                    }
                    composer.F()
                    androidx.compose.ui.viewinterop.b_2.a(
                        factory as (Context) -> View,
                        modifier,
                        update as (View) -> Unit,
                        composer,
                        438,
                        0
                    )
                } else {
                    composer.D()
                }
            }
        )

    /**
     * Same structure again, using MiscItemViewFactory(4) and UiModuleDefinitions(2);
     * FormBySensorContent adds it only in the media tab and only when mediaItems is empty.
     */
    val ProgressItemLambda: b_2 = b_2(
            1390134163,
            false,
            { lazyItemScope: LazyItemScope, composer: Composer, changed: Int ->
                if ((changed and 0b10001) != 0b10000 || !composer.h()) {
                    val modifier: androidx.compose.ui.Modifier = v0_2.c
                    composer.L(342573200)
                    var factory = composer.w()
                    if (factory === Composer.Empty) {
                        factory = MiscItemViewFactory(4)
                        composer.p(factory)
                    }
                    var update = SingletonLambdas.getLambda(342576696, composer)
                    if (update === Composer.Empty) {
                        update = UiModuleDefinitions(2)
                        composer.p(update)
                    }
                    composer.F()
                    androidx.compose.ui.viewinterop.b_2.a(
                        factory as (Context) -> View,
                        modifier,
                        update as (View) -> Unit,
                        composer,
                        438,
                        0
                    )
                } else {
                    composer.D()
                }
            }
        )
}
