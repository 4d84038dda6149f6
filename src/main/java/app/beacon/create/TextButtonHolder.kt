/*
 * Exposes one row-content lambda, made by passing TextButtonContent to b_2, whose body upper-cases
 * the beacon_create_skip string and passes it to J6_2.b, unless the composer lets it skip.
 */
package app.beacon.create

import B0.w0_2
import G0.J6_2
import U1.h_2
import V0.b_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.util.Locale
import net.cylerel.app.R

object TextButtonHolder {
    val textview_release = b_2(1915644167, false, TextButtonContent)

    object TextButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(row: RowScope, composer: Composer, i: Int) {
            // Only a masked value of exactly 16 together with composer.skipping skips the body; i
            // = 1 masks to 1, so the label is emitted.
            if ((i and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val string = w0_2.k(R.string.beacon_create_skip, composer)

                // Locale.ROOT keeps the upper-casing the same regardless of the device language.
                val upperCase = string.uppercase(Locale.ROOT)

                J6_2.b(
                    upperCase,
                    j0_2.f(Modifier, 4f),
                    0L,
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
                    null,
                    composer,
                    48,
                    0,
                    130556
                )
            }
        }
    }
}
