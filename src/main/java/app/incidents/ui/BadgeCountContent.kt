/*
 * Renders a single count string through J6_2.b, choosing how to read source from kind on each
 * invocation. Both branches share the same skip rule: when p3 masked with 0x11 equals 16 and
 * composer.skipping is true, the group ends without emitting anything. Because source is typed
 * Any?, a kind that does not match the stored object fails at the cast with a ClassCastException,
 * not at construction.
 */
package app.incidents.ui

import G0.J6_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.incidents.list.IncidentListViewState

/**
 * With kind 0, shows badgeCount from an IxdaRoViewState. Any other kind shows the item
 * count of an IncidentListViewState, e.g. 3 items shows "3".
 */
class BadgeCountContent(
    private val source: Any?,
    private val kind: Int
) : (RowScope, Composer, Int) -> Unit {

    /**
     * The RowScope is ignored; only p3 and composer decide whether to skip.
     */
    override fun invoke(scope: RowScope, composer: Composer, p3: Int) {
        // kind is fixed per instance, so a given instance takes the same branch every time.
        if (kind == 0) {
            if ((p3 and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                J6_2.b(
                    (source as IxdaRoViewState).badgeCount.toString(),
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
                    131070
                )
            }
        } else if ((p3 and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The count comes from the list size, so an empty items list shows "0".
            J6_2.b(
                (source as IncidentListViewState).items.size.toString(),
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
                131070
            )
        }
    }
}
