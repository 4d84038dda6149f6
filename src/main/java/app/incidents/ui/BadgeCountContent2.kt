/*
 * Composable row content that shows how many items the view state holds: it formats
 * state.items.size as a decimal string (3 items give "3") and passes it as the first argument to
 * G0.J6_2.b.
 */
package app.incidents.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class BadgeCountContent2(
    val state: IxdaRoViewState,
) : Function3<RowScope, Composer, Int, Any?> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ): Any? {
        // When the masked flags equal 16 and the composer is skipping, the earlier output is kept
        // and nothing is emitted again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            G0.J6_2.b(
                this.state.items.size.toString(),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
        return Unit
    }
}
