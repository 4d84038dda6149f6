/*
 * Shows a fixed count as text inside a row-scoped slot, such as a badge's content.
 */
package app.posts.createpost

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class BadgeCountLabel(
    val count: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(text = count.toString())
    }

}
