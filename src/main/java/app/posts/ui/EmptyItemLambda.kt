package app.posts.ui

import androidx.compose.runtime.Composer

object EmptyItemLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()

        // Renders unless flags & 0x11 equals 16 and composer.skipping is true, e.g. flags 0x11 gives 17
        // and always renders.
        if (flags and 0x11 != 16 || !composer.skipping) {
            EmptyItem(
                null,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
