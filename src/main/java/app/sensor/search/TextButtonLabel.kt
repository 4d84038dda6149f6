/*
 * Draws a text button label: the cancel string, uppercased, passed to J6_2.b in a colour chosen by
 * highlightAction. False takes ThemeColors.inactiveTextColor of the current Colors; true takes
 * that Colors' g(). Each lookup sits in its own replace group with a distinct key, so a flip swaps
 * groups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.sensor.search

import B0.w0_2
import G0.J6_2
import androidx.compose.material.Colors
import androidx.compose.foundation.layout.RowScope
import app.theme.ThemeColors
import G0.g
import net.cylerel.app.R

class TextButtonLabel(
    val highlightAction: Boolean
) : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body runs unless the change bits equal 16 and composer.skipping is true.
        if ((changed and 17) != 16 || !composer.skipping) {
            // uppercase() is locale-invariant, so the label is converted the same way under every
            // device locale.
            val uppercase = w0_2.k(R.string.button_cancel, composer).uppercase()

            val color: Long
            if (!this.highlightAction) {
                composer.startReplaceGroup(1843496727)
                color = ThemeColors.inactiveTextColor(composer.consume(G0.w0_2.a_5) as Colors)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1843599709)
                color = (composer.consume(G0.w0_2.a_5) as Colors).g()
                composer.endReplaceGroup()
            }

            J6_2.b(
                uppercase,
                null,
                color,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131066,
            )
            // Returning here keeps skipToGroupEnd for the skipped path only.
            return

        }
        composer.skipToGroupEnd()
    }
}
