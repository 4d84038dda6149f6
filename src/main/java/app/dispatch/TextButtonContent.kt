/*
 * Draws the label of a text button: a string resource upper-cased with the root locale and colored
 * from the current ColorScheme, with highlighted choosing between a member of the scheme and the
 * app's inactiveColor.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.dispatch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.theme.inactiveColor
import java.util.Locale

internal class TextButtonContent(
    private val highlighted: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Locale.ROOT keeps the upper-casing independent of the device language, so a letter
            // such as i maps to the same capital everywhere.
            val string = stringResource(2131951719, p2).uppercase(Locale.ROOT)
            val color: Long
            // Each color choice is read inside its own group, keeping the two branches apart in
            // the composer.
            if (highlighted) {
                p2.startReplaceableGroup(-649489778)
                color = (p2.consume(LocalColorScheme) as ColorScheme).g()
                p2.endReplaceableGroup()
            } else {
                p2.startReplaceableGroup(-649592760)
                color = (p2.consume(LocalColorScheme) as ColorScheme).inactiveColor()
                p2.endReplaceableGroup()
            }
            Text(string, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131066)
        }
    }
}
