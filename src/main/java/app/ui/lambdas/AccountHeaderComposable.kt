/*
 * Supplies an AccountHeaderItem view that is bound to a CreatePostViewModel to b_2.a. The factory
 * AccountHeaderLambda(0) is created and stored only when composer.w() yields the i_2.a_2.a value,
 * and it is reused after that. An AccountHeaderBinder is rebuilt when composer.K returns true for
 * either the view model or the onValueChange callback, so a new binder holds the latest pair.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.viewinterop.b_2
import net.cylerel.app.account.AccountHeaderItem
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class AccountHeaderComposable(
    val header: CreatePostViewModel,
    val onValueChange: (Long) -> Unit,
) : Function3<w0.v_2, i_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: w0.v_2,
        composer: i_2,
        flags: Int,
    ) {
        // Nothing changed since the last composition: skip it
        if (flags and 0x11 == 0x10 && composer.h()) {
            composer.D()
        } else {
            val modifier = v0_2.c
            composer.L(1568702612)
            var factory = composer.w()
            val empty = i_2.a_2.a
            if (factory === empty) {
                factory = AccountHeaderLambda(0)
                composer.p(factory)
            }
            composer.F()
            composer.L(1568706917)
            val state = header
            val valueChange = onValueChange
            // Using or instead of || runs both K calls on every pass. With || the second call
            // would be skipped whenever the first returned true.
            val inputsChanged = composer.K(state) or composer.K(valueChange)
            var binder = composer.w()
            if (inputsChanged || binder === empty) {
                binder = AccountHeaderBinder(state, valueChange)
                composer.p(binder)
            }
            composer.F()

            b_2.a(
                factory as (Context) -> AccountHeaderItem,
                modifier,
                binder as (AccountHeaderItem) -> Unit,
                composer,
                54,
                0
            )
        }
    }
}
