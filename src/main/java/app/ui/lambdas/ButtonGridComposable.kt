/*
 * Supplies an AccountButtonGridItem to b_2.a. It is built by ButtonGridItemLambda(1) and bound
 * through MultiActionLambda kind 0 to the view model's buttonState and the onClick callback. The
 * factory is created and stored only when composer.w() yields the i_2.a_2.a value. The binder is
 * rebuilt when composer.K returns true for the view model or the callback.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.viewinterop.b_2
import app.di.ButtonGridItemLambda
import android.content.Context
import net.cylerel.app.account.AccountButtonGridItem
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class ButtonGridComposable(
    val header: CreatePostViewModel,
    val onClick: () -> Unit,
) : Function3<w0.v_2, i_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: w0.v_2, composer: i_2, flags: Int) {
        // Nothing changed since the last composition: skip it
        if (flags and 0x11 == 0x10 && composer.h()) {
            composer.D()
        } else {
            val modifier = v0_2.c
            composer.L(1568722488)
            var factory = composer.w()
            val empty = i_2.a_2.a
            if (factory === empty) {
                factory = ButtonGridItemLambda(1)
                composer.p(factory)
            }
            composer.F()
            composer.L(1568727053)
            val state = header
            val click = onClick
            // The or operator, not ||, makes both K calls run on every pass.
            val inputsChanged = composer.K(state) or composer.K(click)
            var binder = composer.w()
            if (inputsChanged || binder === empty) {
                // Kind 0 needs payload to be a CreatePostViewModel and extra a () -> Unit.
                // Swapping them, or using another kind, fails its casts.
                binder = MultiActionLambda(0, state, click)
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
