/*
 * Lazy-item content that passes ViewFactory(0), which creates an EmptyItemView, and
 * ConfigLambda(0), which binds it, to androidx.compose.ui.viewinterop.b_2.a. Each of the two is
 * built only when composer.w() returns the i_2.a_2.a marker and is then handed to composer.p. When
 * flags and 0x11 equal 16 and composer.h() is true, composer.D() runs instead.
 */
package app.posts.ui

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.a_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

object MapViewItemLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val item = p1 as v0.e_2
        val composer = p2 as i_2
        val flags = (p3 as Number).toInt()

        // Example: flags 0x10 mask to 16, so the result depends on composer.h(). Flags 0x00 or
        // 0x11 always render.
        if (flags and 0x11 != 16 || !composer.h()) {
            val modifier: androidx.compose.ui.Modifier = v0_2.c
            composer.L(-7303438)
            var factory = composer.w()
            // The marker is read once and used for both checks below.
            val empty = i_2.a_2.a
            // Remembers the view factory once per composition
            if (factory === empty) {
                factory = ViewFactory(0)
                composer.p(factory)
            }
            val viewFactory = factory as Function1<Any?, Any?>
            // Closes the factory group and opens the one holding the update callback
            composer.F()
            composer.L(-7298880)
            var update = composer.w()
            if (update === empty) {
                update = ConfigLambda(0)
                composer.p(update)
            }
            // Both casts succeed because only ViewFactory and ConfigLambda instances are stored in
            // these slots here.
            val viewUpdate = update as Function1<Any?, Any?>
            composer.F()
            androidx.compose.ui.viewinterop.b_2.a(
                viewFactory,
                modifier,
                viewUpdate,
                composer,
                438,
                0,
            )
        } else {
            composer.D()
        }

        return Unit
    }
}
