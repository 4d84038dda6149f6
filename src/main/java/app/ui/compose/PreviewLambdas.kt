/*
 * Builds a column node holding three boxes, each wrapped by ModifierEffects.pulse. The column
 * modifier starts with v0_2.b(…, 1.0f), then gets 12f through j0_2.f, and its policy is built from
 * b_2.h(8f) and a1.d_2.a_2.n. The node goes through the same sequence as the other boxes here:
 * applier check, C(), then r or n, then policy, locals, key hash and modifier. Each box is colored
 * with a() from the G0.w0_2.a_5 local and shaped with h1.Z_2.a.
 */
package app.ui.compose

import androidx.compose.runtime.t1_2
import G0.a
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.G
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.ui.a_2

object PreviewLambdas {
    val previewLambda =
        V0.b_2(-1712851958, false, PreviewContent)

    object PreviewContent : (androidx.compose.runtime.i_2, Int) -> Unit {
        override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
            // The test changed and 3 == 2 needs bit 1 set and bit 0 clear. D() replaces the body
            // only then, and only when h() is also true.
            if (changed and 3 == 2 && composer.h()) {
                composer.D()
            } else {
                val baseModifier = androidx.compose.ui.d_2.a_2.a
                val columnModifier = androidx.compose.foundation.layout.j0_2.f(
                    androidx.compose.foundation.layout.v0_2.b(baseModifier, 1.0f), 12f
                )
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                    androidx.compose.foundation.layout.b_2.h(8f),
                    a1.d_2.a_2.n, composer, 54
                )
                val keyHash = composer.G()
                val localMap = composer.l()
                val nodeModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
                val nodeConstructor = y1.e_2.a_2.b_4
                // With no applier, G0.m0_2.e() runs and a NullPointerException is thrown before
                // C() is reached.
                if (composer.i() == null) {
                    G0.m0_2.e()
                    throw NullPointerException()
                }
                composer.C()
                // e() decides between creating the node with nodeConstructor through r and calling
                // n() instead.
                if (composer.e()) {
                    composer.r(nodeConstructor)
                } else {
                    composer.n()
                }
                t1_2.a(composer, y1.e_2.a_2.f, columnPolicy)
                t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
                val setKeyHash = y1.e_2.a_2.g
                // The key hash is pushed when e() is true or when w() gives back something other
                // than keyHash; otherwise the call is skipped.
                if (composer.e() || composer.w() != keyHash) {
                    nodes.ComposeNodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                t1_2.a(composer, y1.e_2.a_2.d_4, nodeModifier)
                val wideModifier = androidx.compose.foundation.layout.v0_2.b(baseModifier, 1.0f)
                // The first and third boxes share shortHeight, so the values passed to v0_2.d run
                // 50, 150 and 50 from top to bottom.
                val shortHeight = 50f
                val firstModifier = androidx.compose.foundation.layout.v0_2.d(wideModifier, shortHeight)
                val colorsLocal = G0.w0_2.a_5
                val placeholderColor = (composer.j(colorsLocal) as G0.v0_2).a()
                val shape = h1.Z_2.a
                androidx.compose.foundation.layout.f_2.a(
                    effects.ModifierEffects.pulse(
                        androidx.compose.foundation.a_2.a(firstModifier, placeholderColor, shape)
                    ), composer, 0
                )
                // The second box matches the first except for 150f. It reads the colors local
                // again instead of reusing placeholderColor.
                androidx.compose.foundation.layout.f_2.a(
                    effects.ModifierEffects.pulse(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.v0_2.d(
                                androidx.compose.foundation.layout.v0_2.b(baseModifier, 1.0f), 150f
                            ),
                            (composer.j(colorsLocal) as G0.v0_2).a(), shape
                        )
                    ), composer, 0
                )
                androidx.compose.foundation.layout.f_2.a(
                    effects.ModifierEffects.pulse(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.v0_2.d(
                                androidx.compose.foundation.layout.v0_2.b(baseModifier, 1.0f), shortHeight
                            ),
                            (composer.j(colorsLocal) as G0.v0_2).a(), shape
                        )
                    ), composer, 0
                )
                // q() closes the node started by C(). There is no L call in this lambda, so
                // nothing here calls F().
                composer.q()
            }
        }
    }
}
