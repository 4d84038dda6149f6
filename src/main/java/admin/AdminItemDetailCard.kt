/*
 * Draws one card of an admin form: a full-width card whose column shows an optional
 * subtitle-styled heading, then the caller's content.
 */
package admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card of an admin form: its title (none when empty) over its content. */
@Composable
fun AdminItemDetailCard(modifier: Modifier, title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier.fillMaxWidth()) {
        Column {
            // An empty title draws no heading at all, so the content starts at the card's top edge
            // with no padding added here.
            if (title.isNotEmpty()) {
                Text(title, Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), style = MaterialTheme.typography.subtitle1)
            }
            content()
        }
    }
}
