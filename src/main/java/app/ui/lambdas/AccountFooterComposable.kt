/*
 * Supplies an AccountFooterItem view and its click binding to b_2.a. Each invoke runs two
 * L/F-bracketed steps in a fixed order. The factory step keeps whatever composer.w() returns, and
 * only when that is the i_2.a_2.a value does it create AccountFooterLambda(0) and pass it to
 * composer.p. The binder step also builds a new AccountFooterAction(1, onClick) when
 * composer.K(onClick) returns true.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.viewinterop.b_2
import app.sensor.search.AccountFooterAction
import net.cylerel.app.account.AccountFooterItem
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class AccountFooterComposable(val onClick: () -> Unit) : Function3<w0.v_2, i_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: w0.v_2, composer: i_2, flags: Int) {
        // Nothing changed since the last composition: skip it
        if (flags and 0x11 == 0x10 && composer.h()) {
            composer.D()
        } else {
            val modifier = v0_2.c
            composer.L(1568914292)
            var factory = composer.w()
            val empty = i_2.a_2.a
            if (factory === empty) {
                // Kind 0 is required, because any other kind casts its argument to ZenroVelItem
                // and would throw when given a Context.
                factory = AccountFooterLambda(0)
                composer.p(factory)
            }
            composer.F()
            composer.L(1568918583)
            val click = onClick
            val clickChanged = composer.K(click)
            var binder = composer.w()
            if (clickChanged || binder === empty) {
                binder = AccountFooterAction(1, click)
                composer.p(binder)
            }
            composer.F()
            b_2.a(
                factory as (Context) -> AccountFooterItem,
                modifier,
                binder as (AccountFooterItem) -> Unit,
                composer,
                54,
                0
            )
        }
    }
}
