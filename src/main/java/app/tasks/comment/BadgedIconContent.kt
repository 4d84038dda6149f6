/*
 * Draws the attach icon for the bottom bar; a tap reports the current number of attachments to the
 * caller instead of an index, so with no attachments it sends zero.
 */
package app.tasks.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

@Composable
fun BoxScope.BadgedIconContent(
    onSelect: (Int) -> Unit,
    uiState: CreateTaskCommentViewState
) {
    Icon(
        painter = painterResource(R.drawable.ic_attach),
        contentDescription = null,
        modifier = Modifier
            .size(30.dp)
            .clickable { onSelect(uiState.contents.size) },
        tint = MaterialTheme.colors.primary
    )
}
