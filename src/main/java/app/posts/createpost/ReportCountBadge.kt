/*
 * Shows the number of entries in state.contents as text, for use as a badge label inside a row.
 */
package app.posts.createpost

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ReportCountBadge(
    val state: CreatePostViewState
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(text = state.contents.size.toString())
    }

}
