/*
 * Supplies an AccountButtonGridItem view and a click binding to b_2.a, using the same two
 * L/F-bracketed steps as the footer composable. The factory read from composer.w() is kept unless
 * it is the i_2.a_2.a value; only then is AccountItemLambda(0) created and stored with composer.p.
 * The binder ClickBinderLambda(onClick, 2) is rebuilt when composer.K(onClick) returns true or
 * when nothing is stored yet.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.viewinterop.b_2
import binders.ClickBinderLambda
import net.cylerel.app.account.AccountButtonGridItem
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class AccountGridItemComposable(val onClick: () -> Unit) : Function3<w0.v_2, i_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: w0.v_2, composer: i_2, changed: Int) {
        // Nothing changed since the last composition: skip it
        if (changed and 0x11 == 0x10 && composer.h()) {
            composer.D()
        } else {
            val modifier = v0_2.c
            composer.L(1568890624)
            var factory = composer.w()
            val empty = i_2.a_2.a
            if (factory === empty) {
                // Kind 0 builds the grid item from a Context, while kinds 2 and 3 would return a
                // different view type than the cast below declares.
                factory = AccountItemLambda(0)
                composer.p(factory)
            }
            composer.F()
            composer.L(1568895468)
            val click = onClick
            val clickChanged = composer.K(click)
            var binder = composer.w()
            if (clickChanged || binder === empty) {
                binder = ClickBinderLambda(click, 2)
                composer.p(binder)
            }
            composer.F()
            b_2.a(
                factory as (Context) -> AccountButtonGridItem,
                modifier,
                binder as (AccountButtonGridItem) -> Unit,
                composer,
                54,
                0
            )
        }
    }
}
