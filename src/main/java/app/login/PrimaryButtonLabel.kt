/*
 * Draws the primary button's label. A string resource chosen by mode goes through w0_2.k and then
 * to J6_2.b, with a color and text style read from composition locals. Skipping uses the same 0x11
 * check as the other content lambdas.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.login

import B0.w0_2
import G0.J6_2
import G0.T6_2
import U1.h_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

private class PrimaryButtonLabel(
    private val viewModel: NamedItem
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, actions: Composer, changed: Int) {
        if (changed and 0x11 == 16 && actions.skipping) {
            actions.skipToGroupEnd()
        } else {
            val resId =
                (if (viewModel.mode == 1) {
                    R.string.button_register
                } else {
                    R.string.button_activate
                }).let {
                    w0_2.k(it, actions)
                }

            val style =
                actions.consume(T6_2.b).i

            // G0.w0_2 here is a different class from the imported B0.w0_2 used above for the
            // string.
            J6_2.b(
                resId,
                null,
                actions.consume(G0.w0_2.a_5).g(),
                0L,
                null,
                null,
                0L,
                h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                actions,
                0,
                0,
                65018
            )
        }
    }
}
