/*
 * Holds three shared composable content blocks for the emergency screen: a title text, a tinted
 * drawable icon, and the uppercase label shown inside the broadcast button. Each public field
 * wraps its singleton content object with V0.b_2 and a fixed key, so callers such as
 * EmergencySelectionContent pass the field rather than the object. The title and the icon both
 * take their color from the d() color of the Colors value read through w0_2.a_5.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.emergency.ui

import G0.J6_2
import androidx.compose.material.Typography
import G0.T6_2
import G0.a2_2
import androidx.compose.material.Colors
import G0.w0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import h1.F_2
import java.util.Locale
import net.cylerel.app.R
import G0.d

object EmergencyScreenLambdas {
    @JvmField
    val title = V0.b_2(-333284174, false, TitleContent)

    @JvmField
    val icon = V0.b_2(-1446888112, false, IconContent)

    @JvmField
    val broadcastButtonContent = V0.b_2(-1912368017, false, ButtonContent)

    object TitleContent : (Composer, Int) -> Unit {

        override fun invoke(composer: Composer, i: Int) {
            // Only the value 2 in the two low bits of i, together with a true composer.skipping, takes
            // the composer.skipToGroupEnd() branch; any other value emits the title text.
            if ((i and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                J6_2.b(
                    "Select Emergency",
                    null,
                    (composer.consume(w0_2.a_5) as Colors).d(),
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
                    6,
                    0,
                    131066
                )
            }
        }
    }

    object IconContent : (Composer, Int) -> Unit {

        override fun invoke(composer: Composer, i: Int) {
            // Uses the same test as TitleContent. With skipping true, i = 2 or i = 6 skips, while
            // i = 3 always draws the icon.
            if ((i and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                a2_2.a(E1.c_2.a(R.drawable.ic_emerverncy_icon, 0, composer), null, null, (composer.consume(w0_2.a_5) as Colors).d(), composer, 48, 4)
            }
        }
    }

    object ButtonContent : (RowScope, Composer, Int) -> Unit {

        override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
            // The mask here is 17 rather than 3. So with skipping true, i = 16 or 48 skips, while
            // i = 17 renders the label.
            if ((i and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Locale.ROOT makes the result "BROADCAST ALERT" under every default locale. A
                // locale-dependent mapping, such as Turkish, would turn the i into a dotted
                // capital.
                val upperCase = "Broadcast Alert".uppercase(Locale.ROOT)
                // The style is body1 from the current Typography, but the color is fixed to F_2.d
                // instead of the theme color used by the title and icon.
                val style = (composer.consume(T6_2.b) as Typography).body1
                J6_2.b(upperCase, j0_2.f(Modifier, 4f), F_2.d, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 432, 0, 65528)
            }
        }
    }
}
