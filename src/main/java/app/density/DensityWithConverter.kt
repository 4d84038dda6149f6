/*
 * Converts between sp and px using a fixed density and font scale, delegating the numeric scaling
 * to the converter.
 */
package app.density

import app.density.d_2
import app.density.q_2
import app.density.r_2

data class DensityWithConverter(private val density: Float, private val fontScale: Float, private val converter: b2.a_2) : d_2 {
    override fun g1(): Float = fontScale

    override fun getDensity(): Float = density
    /**
     * The result carries the same unit constant that o checks for, so values from m pass o; values
     * with any other unit make o throw IllegalStateException.
     */
    override fun m(px: Float): Long = C9.f_2.g(converter.a(px), 4294967296L)
    override fun o(sp: Long): Float {
        if (!r_2.a(q_2.b(sp), 4294967296L)) throw IllegalStateException("Only Sp can convert to Px")
        return converter.b(q_2.c(sp))
    }
}
