/*
 * Draws the photoview_default drawable as an icon, tinted with the theme accent color when tinted
 * is true and with the theme's g() color otherwise; the String argument is not used. Each branch
 * opens its own keyed group, which composer.F() closes, so flipping tinted switches groups instead
 * of reusing one.
 */
package app.ui.compose

import G0.a2_2

import androidx.compose.runtime.Composer

import theme.ThemeColors
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j

class TintedIcon(val tinted: Boolean) : Function3<String, Composer, Int, Unit> {
    override fun invoke(text: String, composer: Composer, int: Int) {
        if ((int and 0x11) == 0x10 && composer.h()) {
            composer.D()
        } else {
            val painter = E1.c_2.a(R.drawable.photoview_default, 0, composer)
            val color: Long
            if (tinted) {
                composer.L(1843822954)
                color = ThemeColors.accentColor(composer.j(G0.w0_2.a_5) as G0.v0_2)
            } else {
                composer.L(1843824228)
                color = (composer.j(G0.w0_2.a_5) as G0.v0_2).g()
            }
            composer.F()
            a2_2.a(painter, null, null, color, composer, 48, 4)
        }
    }
}
