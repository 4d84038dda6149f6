/*
 * Holds four composable lambdas as object fields, each wrapped by b_2 with its own integer key and
 * false, so all four are built once, when SharedComposables is first accessed. Three take only a
 * composer: one passes the R.string.incidents text to J6_2.b, and two pass a drawable resource and
 * a colour read from G0.w0_2.a_5 to a2_2.a. The fourth takes a LazyItemScope and embeds an Android
 * View through AndroidView, with its factory and update functions remembered in the composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.incidents.list

import E1.c_2
import G0.J6_2
import G0.a2_2
import V0.b_2
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import composition.ComposerGroups
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import net.cylerel.app.R
import viewfactory.ViewFactoryLambda
import viewupdate.ViewUpdateLambda
import G0.g

internal object SharedComposables {
    val textLambda= b_2(
        100311021,false,object :  Function2<Composer, Int, Unit> {
            override fun invoke(p1: Composer, p2: Int) {
                val composer = p1
                // The composer-only lambdas test (p2 and 3) against 2: with p2 = 2 and a skipping
                // composer the body is skipped, and any other low bits run it.
                if ((p2 and 3) != 2 || !composer.skipping) {

                    J6_2.b(
                        B0.w0_2.k(
                            R.string.incidents,
                            composer
                        ), (null), 0L, 0L, null, null, 0L, (null), 0L, (0), false, (0), (0), (null),
                        (null), composer, (0), (0), (131070)
                    )

                }else{
                    composer.skipToGroupEnd()
                }
            }
        }
    )
    /**
     * Has the same shape as trailingIconLambda; only the drawable resource and the b_2 key differ.
     */
    val leadingIconLambda= b_2(
        -947211633, false,
        object: Function2<Composer, Int, Unit> {
            override fun invoke(
                p1: Composer,
                p2: Int
            ) {
                val composer = p1
                if ((p2 and 3) != 2 || !composer.skipping) {

                    a2_2.a(
                        c_2.a(
                            R.drawable.ic_filter_list_black_24dp,
                            (0),
                            composer
                        ), (null), (null),
                        (composer.consume(G0.w0_2.a_5) as G0.v0_2).g(), composer, (48), (4)
                    )

                } else {
                    composer.skipToGroupEnd()
                }
            }
        },
    )
    val trailingIconLambda = b_2(
        527791998, false,
        object: Function2<Composer, Int, Unit> {
            override fun invoke(p1: Composer, p2: Int) {
                val composer = p1
                if ((p2 and 3) != 2 || !composer.skipping) {

                    a2_2.a(
                        c_2.a(
                            R.drawable.icn_settings,
                            0,
                            composer
                        ), null, null,
                        (composer.consume(G0.w0_2.a_5) as G0.v0_2).g(), composer, (48), (4)
                    )

                } else {
                    composer.skipToGroupEnd()
                }
            }
        },
    )
    val itemLambda= b_2(
        -13748262, false,
        object: Function3<LazyItemScope, Composer, Int, Unit> {
            override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
                val composer = p2
                // The item lambda uses the (p3 and 17) against 16 rule instead, because its flags
                // sit after the LazyItemScope parameter.
                if ((p3 and 17) != 16 || !composer.skipping){
                    // One replaceable group wraps both remembered values, so they occupy
                    // consecutive slots under a single key.
                    composer.startReplaceableGroup(2113180393)
                    var factory = composer.rememberedValue()
                    // No input is compared, so the factory is created once for this position in
                    // the composition and reused afterwards.
                    if (factory === Composer.Empty) {
                        factory = ViewFactoryLambda(3)
                        composer.updateRememberedValue(factory)
                    }
                    // The second slot is read through ComposerGroups.nextRememberedValue with its
                    // own key and, like the first, is filled only when it is empty.
                    var update = ComposerGroups.nextRememberedValue(2113184561, composer)
                    if (update === Composer.Empty) {
                        update = ViewUpdateLambda(2)
                        composer.updateRememberedValue(update)
                    }
                    composer.endReplaceableGroup()
                    // AndroidView calls the factory to create the View and runs the update
                    // function after creation and again on later recompositions that affect it;
                    // the view fills the whole item.
                    AndroidView(
                        factory as Function1<Context, View>, Modifier.fillMaxSize(),
                        update as Function1<View, Unit>,
                        composer, 438, 0
                    )
                }else
                    composer.skipToGroupEnd()
            }
        }
    )
}
