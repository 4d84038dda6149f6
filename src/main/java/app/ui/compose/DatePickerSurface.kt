/*
 * Draws the body of the date picker dialog: K0.Y0_2.b is called with the shared s1_2 state, colors
 * built from theme colors, and a title lambda made from DatePickerTitle with titleResId. When the
 * flags masked with 17 equal 16 and composer.h() is true, the body is skipped. Several colors are
 * theme colors passed through h1.F_2.b with the factors 0.25, 0.5 or 0.85.
 */
package app.ui.compose

import G0.h2_2

import K0.Y0_2
import K0.s1_2

import androidx.compose.runtime.Composer
import G0.e
import G0.f
import G0.g
import G0.h
import G0.i
import androidx.compose.runtime.D
import androidx.compose.runtime.h

class DatePickerSurface(
    val state: s1_2,
    val titleResId: Int
) : Function3<androidx.compose.foundation.layout.r_2, Composer, Int, Unit> {
    override fun invoke(r_2: androidx.compose.foundation.layout.r_2, composer: Composer, i: Int) {
        if ((i and 17) == 16 && composer.h()) {
            composer.D()
        } else {
            val yearRange: IntRange = K0.h0_2.a
            val containerColor = h2_2.d(composer).i()
            val e = h2_2.d(composer).e()
            val e1 = h2_2.d(composer).e()
            val g = h2_2.d(composer).g()
            val g1 = h2_2.d(composer).g()
            val b = h1.F_2.b(0.25f, h2_2.d(composer).g())
            val b1 = h1.F_2.b(0.5f, h2_2.d(composer).e())
            val e2 = h2_2.d(composer).e()
            val h2 = h2_2.d(composer).h()
            val h3 = h2_2.d(composer).h()
            val b2 = h1.F_2.b(0.85f, h2_2.d(composer).f())
            // The thirteen colors are passed by position, so reordering them changes which part of
            // the picker gets which color.
            val colors = K0.h0_2.a(
                containerColor, h1.F_2.b(0.85f, h2_2.d(composer).f()), b2, e2, e1, g1,
                h1.F_2.b(0.5f, h2_2.d(composer).f()),
                e, g, h3, h2, b1, b, composer, 25515238
            )
            val title = V0.c_2.c(1188492008, DatePickerTitle(titleResId), composer)
            Y0_2.b(state, null, null, colors, null, title, false, null, composer, 1794048)
        }
    }
}
