/*
 * Adds the group header button to a top app bar row when the state allows editing.
 */
package app.groups2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun RowScope.TopAppBarContent(
    state: GroupContentEffect,
    onUserClick: (Long) -> Unit
) {
    if (state.canEdit) {
        // Rebuilt only when the callback or state changes, and it passes the group id.
        val onClick = remember(onUserClick, state) { { onUserClick(state.groupId) } }

        IconButton(onClick = onClick, enabled = !state.isLoading) {
            GroupHeaderIcon(state)
        }
    }
}
