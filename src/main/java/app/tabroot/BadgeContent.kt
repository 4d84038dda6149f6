/*
 * Supplies a row-scoped composable body that turns the stored count into badge text and passes
 * that text to G0.b on each composition.
 */
package app.tabroot

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Badge content showing [notificationCount], or "99+" from 100 on.
 */
class BadgeContent(val notificationCount: Int):@Composable RowScope.() ->Unit{
    @Composable
    override fun invoke(rowScope: RowScope) {
        G0.b(
            if (notificationCount >= 100) {
                "99+"
            } else {
                // Counts below 100 are shown as their plain digits, so 99 gives "99" and a
                // negative count such as -1 gives "-1".
                notificationCount.toString()
            }
        )
    }
}
