/*
 * Supplies the top bar's action slot: a single Z1_2.a element showing
 * ThingsListComposables.errorContent. Its click callback wraps onSettingsClick in a
 * SwitchActionCallback that is kept from run to run. DevicesScreenContent builds one of these for
 * each settings callback.
 */
package app.device.ui

import G0.Z1_2

import app.home.SwitchActionCallback

import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class TopBarContent(val onSettingsClick: () -> Unit) : (t0_2, androidx.compose.runtime.i_2, Int) -> Unit {

    override fun invoke(scope: t0_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        // The element is rebuilt unless the changed bits masked with 0x11 equal 16 and h() also
        // reports true.
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            composer.L(947072148)
            val onClick = onSettingsClick
            val clickChanged = composer.K(onClick)
            var cachedClick = composer.w()
            // A new SwitchActionCallback is made only when K reports a different onSettingsClick
            // or the slot holds the empty sentinel, so an unchanged callback keeps the same click
            // instance.
            if (clickChanged || cachedClick == androidx.compose.runtime.i_2.a_2.a) {
                cachedClick = SwitchActionCallback(1, onClick)
                composer.p(cachedClick)
            }
            val click = cachedClick as () -> Unit
            composer.F()
            Z1_2.a(click, null, false, ThingsListComposables.errorContent, composer, 24576, 14)
        }
    }
}
