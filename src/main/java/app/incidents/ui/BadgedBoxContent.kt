/*
 * Composable box content that, while the view state has any items, calls G0.c0_2.a. It passes a
 * background from ThemeColors.badgeBackground, a second colour from the same composition-local
 * theme value, and a BadgeCountContent2 for the same state as the inner content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.incidents.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import theme.ThemeColors
import G0.e

class BadgedBoxContent(
    val state: IxdaRoViewState,
) : Function3<BoxScope, Composer, Int, Any?> {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ): Any? {
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val state = this.state
            // An empty item list emits nothing and just returns Unit.
            if (!state.items.isEmpty()) {
                val localColors = G0.w0_2.a_5
                G0.c0_2.a(
                    null,
                    ThemeColors.badgeBackground(composer.consume(localColors) as G0.v0_2),
                    (composer.consume(localColors) as G0.v0_2).e(),
                    V0.c_2.c(-439981343, BadgeCountContent2(state), composer),
                    composer,
                    3072,
                    1,
                )
            }
            return Unit
        }
        composer.skipToGroupEnd()
        return Unit
    }
}
