/*
 * Renders one of four badge-style slots picked by `kind`. Kind 0 wraps a BadgeCountContent in
 * G0.c0_2.a when the badge count is positive. Kind 1 forwards to a function held in `target`, and
 * kind 2 emits the target string. The default branch emits the size of an EditCommentState's
 * items.
 */
package app.incidents.ui

import G0.J6_2
import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import app.ui.feature.EditCommentState
import G0.e
import androidx.compose.runtime.D
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.o

// class: BadgeContent
// Shared composable content; `kind` selects which slot is rendered.
class BadgeContent(val target: Any, val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Each kind expects a different type in `target`: 0 an IxdaRoViewState, 1 a
     * two-argument function, 2 a String, any other value an EditCommentState. A mismatch fails the
     * cast at runtime.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.h()) {
                    composer.D()
                } else {
                    val state = target as IxdaRoViewState
                    // A badgeCount of 0 or below emits nothing. A count of 1 or more draws the
                    // container, with both colors read from the same composition local.
                    if (state.badgeCount > 0) {
                        val colorSchemeLocal = G0.w0_2.a_5
                        G0.c0_2.a(
                            null,
                            ThemeColors.containerFor(composer.j(colorSchemeLocal) as G0.v0_2),
                            (composer.j(colorSchemeLocal) as G0.v0_2).e(),
                            V0.c_2.c(1296011299, BadgeCountContent(state, 0), composer),
                            composer,
                            3072,
                            1
                        )
                    }
                }
            }
            1 -> {
                // Unlike the other kinds, this check goes through composer.o, passing the low bit
                // of changed and whether the masked flags differ from 16. When o returns true, the
                // wrapped function is called with the composer and 0; otherwise D() is called.
                if (composer.o(changed and 1, (changed and 0x11) != 16)) {
                    (target as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    composer.D()
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.h()) {
                    composer.D()
                } else {
                    // target is passed straight through as the text, and any non-String value
                    // fails the cast.
                    J6_2.b(
                        target as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.h()) {
                    composer.D()
                } else {
                    // Shows the item count, so an EditCommentState with five items yields "5".
                    J6_2.b(
                        (target as EditCommentState).items.size.toString(), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }
        }
    }
}
