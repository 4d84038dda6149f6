/*
 * Supplies a row-scoped content block labelled from one flag: running true gives "START" and false
 * gives "STOPPING...", uppercased and passed with 4 dp padding to J6_2.b.
 */
package app.foregroundservice

import G0.J6_2
import U1.h_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

internal class StartButtonLabel(
    private val running: Boolean,
): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        val composer = p2
        // The body is skipped only when (p3 and 17) equals 16 and the composer reports skipping;
        // p3 = 17 or 0 always runs it.
        if ((p3 and 17) != 16 || !composer.skipping) {
            // Starts as the false-case text and is overwritten only when running is true.
            var stringId = "Stopping..."
            if (running) {
                stringId = "Start"
            }
            J6_2.b(
                stringId.uppercase(),
                Modifier.padding(4.dp),
                0L,
                0L,
                null,
                null,
                0L,
                h_2(3),
                0L,
                (0),
                false,
                (0),
                (0),
                null,
                null,
                composer as Composer,
                (48),
                0,
                (130556)
            )

        }else{
            composer.skipToGroupEnd()
        }
    }
}
