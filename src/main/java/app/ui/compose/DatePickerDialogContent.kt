/*
 * Supplies the body of a column-scoped composable. Unless recomposition may be skipped, it builds
 * a color set with h0_2.a from values read off h2_2.d(composer), some passed through F_2.b with
 * 0.85, 0.5 or 0.25. It wraps a DatePickerHeadline for selectedDate through c_2.c and hands both,
 * with state, to K1_2.a.
 */
package app.ui.compose

import G0.h2_2
import K0.K1_2
import K0.V1_2
import K0.h0_2
import V0.c_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import h1.F_2
import G0.e
import G0.f
import G0.g
import G0.h
import G0.i

class DatePickerDialogContent(val state: V1_2, val selectedDate: Int) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Masking changed with 0x11 keeps two bits, and only a result of 16 (e.g. changed = 0x10)
        // lets a skipping composer jump past the colors and headline.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colors = h0_2.a(
                h2_2.d(composer).i(),
                F_2.b(0.85f, h2_2.d(composer).f()),
                F_2.b(0.85f, h2_2.d(composer).f()),
                h2_2.d(composer).e(),
                h2_2.d(composer).e(),
                h2_2.d(composer).g(),
                F_2.b(0.5f, h2_2.d(composer).f()),
                h2_2.d(composer).e(),
                h2_2.d(composer).g(),
                h2_2.d(composer).h(),
                h2_2.d(composer).h(),
                F_2.b(0.5f, h2_2.d(composer).e()),
                F_2.b(0.25f, h2_2.d(composer).g()),
                composer,
                25515238
            )
            val headline = c_2.c(87572733, DatePickerHeadline(selectedDate), composer)
            K1_2.a(state, null, null, colors, null, headline, false, null, composer, 1794048)
        }
    }
}
