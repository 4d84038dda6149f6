/*
 * Row content that shows the confirm string upper-cased through J6_2.b, or calls
 * composer.skipToGroupEnd() when the flags and the composer allow skipping.
 */
package app.posts.ui

import B0.w0_2
import G0.J6_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.util.Locale
import net.cylerel.app.R

object ButtonLabelLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        // Example: flags 0x10 give 0x10 and 0x11 = 16, so the label is skipped only while
        // composer.skipping is true. Flags 0x00 or 0x01 always render.
        val flags = (p3 as Number).toInt()

        // Skips when nothing changed and the composer allows skipping
        if (flags and 0x11 != 16 || !composer.skipping) {
            // Locale.ROOT keeps the casing the same on every device locale; a Turkish locale would
            // otherwise turn i into a dotted İ.
            val label = w0_2.k(R.string.button_confirm, composer)
                .uppercase(Locale.ROOT)
            // SecondaryButtonLabelLambda passes the same argument list, so edit both calls
            // together to keep the two labels alike.
            J6_2.b(
                label,
                j0_2.f(Modifier, 4f),
                0,
                0,
                null,
                null,
                0,
                U1.h_2(3),
                0,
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
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }

}
