/*
 * Renders a container from a K0.m_2 parameter set: the outer function passes params.a, params.c
 * and a content lambda built from WindowContent to e2.i_2.a. WindowContent pads params.b
 * horizontally, attaches title semantics through a cached PinSelectionCallback, emits one layout
 * node and invokes params.d inside it as the child. Both levels compute their flags first and then
 * either run the body or call D. The outer level then stores a K0.X1_2, built with the same params
 * and flags, on the object returned by V.
 */
package app.di

import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.V
import androidx.compose.runtime.a_2
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.ui.a_2
import androidx.compose.ui.renamed.R

object ComposableScaffold : K0.l_2 {

    override fun a(params: K0.m_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        val restartComposer: androidx.compose.runtime.j = composer.g(1565826668)
        // Bit value 4 marks params as changed according to K, and 2 marks them as unchanged, ORed
        // with the caller's flags. For example, changed 0 with unchanged params gives dirty 2,
        // which makes the second argument passed to o false.
        val dirty = (if (restartComposer.K(params)) 4 else 2) or changed
        if (restartComposer.o(dirty and 1, (dirty and 3) != 2)) {
            val content = V0.c_2.c(1163527043, WindowContent(params), restartComposer)
            val properties = params.c
            e2.i_2.a(params.a, properties, content, restartComposer, 384, 0)
        } else {
            restartComposer.D()
        }
        val endRestartGroup = restartComposer.V()
        if (endRestartGroup != null) {
            // The stored K0.X1_2 captures this object, the original changed flags (not dirty) and
            // params.
            endRestartGroup.d = K0.X1_2(this, changed, 0, params)
        }
    }

    class WindowContent(val params: K0.m_2) : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            val composer = p1 as androidx.compose.runtime.i_2
            val changed = (p2 as Number).toInt()
            if (composer.o(changed and 1, (changed and 3) != 2)) {
                val title = I0.o_2.f(2131952822, composer)
                val startPadding = K0.f_2.a
                val endPadding = K0.f_2.b
                // Only the start and end padding from K0.f_2 are given, and the vertical argument
                // stays 0.
                val padded = androidx.compose.foundation.layout.v0_2.o(params.b, startPadding, 0.0f, endPadding, 10)
                val companion = androidx.compose.ui.d_2.a_2.a
                val titleChanged = composer.K(title)
                var semantics = composer.w()
                // A new PinSelectionCallback is built only when the title changed or w returns the
                // value androidx.compose.runtime.i_2.a_2.a. Otherwise the stored instance is
                // reused, so the modifier keeps receiving the same lambda.
                if (titleChanged || semantics == androidx.compose.runtime.i_2.a_2.a) {
                    semantics = PinSelectionCallback(title, 0)
                    composer.p(semantics)
                }
                val modifier = padded.R(G1.p_2.b(companion, false, semantics as (G1.B_2) -> Unit))
                val measurePolicy = androidx.compose.foundation.layout.f_2.d(a1.d_2.a_2.a, true)
                val compositeKeyHash = composer.G()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.c_2.c(composer, modifier)
                val factory = y1.e_2.a_2.b_4
                // A null from i() triggers G0.m0_2.e() before the node starts.
                if (composer.i() == null) {
                    G0.m0_2.e()
                }
                composer.C()
                // e() decides between r(factory) and n(). The key hash goes through Nc.i_2.b when
                // e() is true or when w() differs from the hash read earlier.
                if (composer.e()) {
                    composer.r(factory)
                } else {
                    composer.n()
                }
                androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
                androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
                val setCompositeKeyHash = y1.e_2.a_2.g
                if (composer.e() || composer.w() != compositeKeyHash) {
                    Nc.i_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.d_4, materialized)
                // params.d is the child content, invoked with flags 0 before q is called.
                params.d.invoke(composer, 0)
                composer.q()
            } else {
                composer.D()
            }
            return Unit
        }
    }
}
