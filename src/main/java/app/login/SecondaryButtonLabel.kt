/*
 * Draws the secondary button's label in the same way as the primary label, but uses the text
 * style's l field and passes the color through textButtonColor.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.login

import B0.w0_2
import G0.J6_2
import G0.T6_2
import U1.h_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.theme.textButtonColor

private class SecondaryButtonLabel(
    private val viewModel: NamedItem
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, actions: Composer, changed: Int) {
        if (changed and 0x11 == 16 && actions.skipping) {
            actions.skipToGroupEnd()
        } else {
            val resId =
                (if (viewModel.mode == 1) {
                    R.string.button_use_activation_code
                } else {
                    R.string.button_register_smartphone
                }).let {
                    w0_2.k(it, actions)
                }

            val style = actions.consume(T6_2.b).l

            // The color comes from textButtonColor applied to the G0.w0_2.a_5 local, not from
            // calling g() on it as the primary label does.
            J6_2.b(
                resId,
                null,
                textButtonColor(actions.consume(G0.w0_2.a_5)),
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
