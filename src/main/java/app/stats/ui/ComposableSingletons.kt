/*
 * Holds three prebuilt composable lambdas as static fields: an upper-cased OK button label, a
 * title text from stats_title and a back-arrow icon from ic_arrow_back. Each body first checks its
 * change bits and calls skipToGroupEnd when they show no change and the composer is skipping.
 * Otherwise it loads its resource through the composer and passes it on. The label and the icon
 * also pass a color read from a composition local and cast to Colors.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.stats.ui

import B0.w0_2
import G0.J6_2
import G0.a2_2
import androidx.compose.material.Colors
import G0.w0_2 as ContentColorLocalsAlias
import java.util.Locale
import G0.g
import net.cylerel.app.R

object ComposableSingletons {
    @JvmField
    val textButtonLabel = V0.b_2(-865070285, false) { _: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changeHint: Int ->
            if ((changeHint and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val buttonTextStringResource =
                    w0_2.k(
                        R.string.generic_ok,
                        composer
                    )
                // Locale.ROOT keeps the upper-casing independent of the device language, so a
                // Turkish locale, for example, does not turn i into a dotted capital.
                J6_2.b(
                    buttonTextStringResource.uppercase(
                        Locale.ROOT
                    ), null,
                    (composer.consume(ContentColorLocalsAlias.a_5) as Colors).g(),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131066
                )
            }
        }

    @JvmField
    val textLambda = V0.b_2(-1771030402, false) { composer: androidx.compose.runtime.Composer, changeHint: Int ->
            if ((changeHint and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                J6_2.b(
                    w0_2.k(R.string.stats_title, composer),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }

    @JvmField
    val iconLambda = V0.b_2(1098280992, false) { composer: androidx.compose.runtime.Composer, changeHint: Int ->
            if ((changeHint and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                a2_2.a(
                    E1.c_2.a(R.drawable.ic_arrow_back, 0, composer), null,
                    null,
                    (composer.consume(ContentColorLocalsAlias.a_5) as Colors).g(),
                    composer, 48, 4
                )
            }
        }
}
