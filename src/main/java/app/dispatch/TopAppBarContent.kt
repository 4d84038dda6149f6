/*
 * Fills a row-scoped slot: when showNavigation is true it shows a TextButton labelled by
 * TextButtonContent(tinted), whose click is a remembered BackClickHandler wrapping onNavigate;
 * otherwise it emits nothing.
 */
package app.dispatch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal class TopAppBarContent(
    private val onNavigate: () -> Unit,
    private val showNavigation: Boolean,
    private val tinted: Boolean,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val flags = p3 as Int
        // Skips when the masked flags equal 16 and the composer allows skipping; otherwise
        // showNavigation decides whether anything is drawn.
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (showNavigation) {
            composer.startReplaceableGroup(-1493202592)
            val changed = composer.changed(onNavigate)
            var it = composer.rememberedValue()
            // The handler is rebuilt only when onNavigate changes or nothing has been remembered
            // yet.
            if (changed || it == Composer.Companion.Empty) {
                it = BackClickHandler(0, onNavigate)
                composer.updateRememberedValue(it)
            }
            composer.endReplaceableGroup()
            TextButton(
                it as () -> Unit, null, false, null, null, null, null,
                composableLambda(composer, -868761063, true, TextButtonContent(tinted)),
                composer, 805306368, 510,
            )
        }
    }
}
