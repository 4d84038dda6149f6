/*
 * Holds two row-content lambdas, made by passing FilledButtonContent and OutlinedButtonContent to
 * b_2 with a fixed number and false, and exposes them as textView_release and textView_release2.
 * When invoked with a RowScope, Composer and Int, each object either skips through the composer or
 * looks up a string resource, upper-cases it and passes it to J6_2.b with the same fixed
 * arguments. The two objects differ only in the resource: beacon_create_confirm for the first,
 * user_block_cancel for the second.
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

object ButtonLabels {
    val textView_release = b_2(651039883, false, FilledButtonContent)

    val textView_release2 = b_2(1042563890, false, OutlinedButtonContent)

    object FilledButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(row: RowScope, composer: Composer, i: Int) {
            // The body is skipped only when masking i with 17 gives exactly 16 and the composer
            // reports skipping: i = 16 gives 16 and may skip, while i = 17 gives 17 and the label
            // is always emitted.
            if ((i and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val string = w0_2.k(R.string.beacon_create_confirm, composer)

                // Locale.ROOT keeps the casing independent of the device language, so the same
                // resource text is upper-cased the same way on every device.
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

    object OutlinedButtonContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(row: RowScope, composer: Composer, i: Int) {
            if ((i and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val string = w0_2.k(R.string.user_block_cancel, composer)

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
