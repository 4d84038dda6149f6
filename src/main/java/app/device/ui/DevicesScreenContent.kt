/*
 * Builds the devices screen's header area as a column. The column holds a top bar with the back
 * button, the settings action and the bar colour, then a padded search bar bound to query, then a
 * final W0_2.a call. The text listener is cached between runs, and the node opened by C() is
 * closed by q() at the end.
 */
package app.device.ui

import G0.W0_2
import G0.W_2
import G0.m0_2
import G0.v0_2
import G0.w0_2

import admin.detail.DispatchingCallback

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.t1_2

import h1.Z_2

import app.ui.compose.SearchBar
import topbar.NavigationIconContent
import G0.i
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.ui.a_2

class DevicesScreenContent(
    val query: String,
    val onTextChange: (String) -> Unit,
    val onBackClick: () -> Unit,
    val onSettingsClick: () -> Unit
) : (androidx.compose.runtime.i_2, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // The layout is rebuilt unless the low two bits of changed equal 2 and h() also reports
        // true.
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            val modifier = androidx.compose.ui.Modifier.Companion
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                a1.d_2.a_2.m,
                composer,
                0
            )
            val compoundKeyHash = composer.G()
            val localMap = composer.l()
            val composedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = y1.e_2.a_2.b_4
            // m0_2.e() is called before C() whenever i() returns null.
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(nodeFactory)
            } else {
                composer.n()
            }
            t1_2.a(composer, y1.e_2.a_2.f, columnPolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = y1.e_2.a_2.g
            // The composite hash is written only for a new node or when the stored value differs.
            if (composer.e() || composer.w() != compoundKeyHash) {
                Nc.i_2.b(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, y1.e_2.a_2.d_4, composedModifier)

            val title = ThingsListComposables.emptyIconContent
            val navigationIcon = V0.c_2.c(1361587749, NavigationIconContent(1, onBackClick), composer)
            val actions = V0.c_2.c(983672462, TopBarContent(onSettingsClick), composer)
            val contentColorKey = w0_2.a_5
            // The top bar and the search bar's background both take i() from the same w0_2.a_5
            // lookup, so they share one colour.
            val barColor = (composer.j(contentColorKey) as v0_2).i()
            val zero = 0f
            W_2.c(title, null, navigationIcon, actions, barColor, 0L, zero, composer, 1576326, 34)

            val hint = B0.w0_2.k(2131952454, composer)
            composer.L(497583165)
            val textChange = onTextChange
            val textChangeChanged = composer.K(textChange)
            var cachedListener = composer.w()
            // A new DispatchingCallback is made only when K reports a different onTextChange or
            // the slot holds the empty sentinel. Otherwise SearchBar gets the same listener
            // instance as before.
            if (textChangeChanged || cachedListener == androidx.compose.runtime.i_2.a_2.a) {
                cachedListener = DispatchingCallback(textChange, 2)
                composer.p(cachedListener)
            }
            val listener = cachedListener as (String) -> Unit
            composer.F()

            val background = androidx.compose.foundation.a_2.a(modifier, (composer.j(contentColorKey) as v0_2).i(), Z_2.a)
            val padding = 8f
            // The padding is 8 on three sides and zero on the second, around the coloured
            // background.
            SearchBar(0, composer, j0_2.i(background, padding, zero, padding, padding), listener, query, hint)
            W0_2.a(null, 0L, 0f, 0f, composer, 0, 15)
            // q() pairs with the C() above and must stay last in this branch.
            composer.q()
        }
    }
}
