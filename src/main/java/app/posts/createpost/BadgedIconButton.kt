/*
 * Draws a 30 dp clickable attachment icon with no content description, tinted from the theme
 * colours. Its click handler is a MentionIconAction built from onSelect and state.
 */
package app.posts.createpost

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import melnozo.MentionIconAction

class BadgedIconButton(
    val onSelect: (Int) -> Unit,
    val state: CreatePostViewState
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope) {
        val resources = painterResource(R.drawable.attachment)
        val tint = MaterialTheme.colors.g()
        val modifier = Modifier.size(30.dp)
        Icon(
            modifier = modifier.clickable(
                onClick = remember(onSelect, state) {
                    MentionIconAction(onSelect, state)
                }
            ),
            painter = resources,
            contentDescription = null,
            tint = tint
        )
    }

}
