/*
 * Supplies two button bodies that differ only in their label resource, join or skip, each wrapped
 * by V0.b_2 with its own integer key. Each body either hands off to composer.D() when a bit test
 * on changed passes, or uppercases the resolved string and passes it to q4_2.b with a color read
 * from the G0.w0_2.a_5 local.
 */
package app.ui.compose

import K0.q4_2

import java.util.Locale

import net.cylerel.app.R
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.h
import androidx.compose.runtime.j

object ButtonLambdas {
    val firstButtonContent =
        V0.b_2(90004772, false, FirstButtonContent)

    object FirstButtonContent : (androidx.compose.foundation.layout.t0_2, androidx.compose.runtime.i_2, Int) -> Unit {
        override fun invoke(
            scope: androidx.compose.foundation.layout.t0_2,
            composer: androidx.compose.runtime.i_2,
            changed: Int
        ) {
            // 0x11 keeps bits 0 and 4, so the test needs bit 4 set and bit 0 clear, as with
            // changed = 16, and h() must also return true.
            if (changed and 0x11 == 16 && composer.h()) {
                composer.D()
            } else {
                // Locale.ROOT keeps the uppercase form the same whatever the device locale is.
                val label = B0.w0_2.k(
                    R.string.join,
                    composer
                ).uppercase(Locale.ROOT)
                q4_2.b(
                    label, null, (composer.j(G0.w0_2.a_5) as G0.v0_2).g(), 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262138
                )
            }
        }
    }

    val secondButtonContent =
        V0.b_2(2039109019, false, SecondButtonContent)

    object SecondButtonContent : (androidx.compose.foundation.layout.t0_2, androidx.compose.runtime.i_2, Int) -> Unit {
        override fun invoke(scope: androidx.compose.foundation.layout.t0_2, composer: androidx.compose.runtime.i_2, changed: Int) {
            if (changed and 0x11 == 16 && composer.h()) {
                composer.D()
            } else {
                val label = B0.w0_2.k(
                    R.string.skip,
                    composer
                ).uppercase(Locale.ROOT)
                q4_2.b(
                    label, null, (composer.j(G0.w0_2.a_5) as G0.v0_2).g(), 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262138
                )
            }
        }
    }
}
