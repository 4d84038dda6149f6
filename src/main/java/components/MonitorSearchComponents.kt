/*
 * Adapts the shared filter option and search field to the argument names the monitor search uses,
 * and draws one monitor row. The two wrappers only rename parameters and forward to FilterOption
 * and SearchField in this package. The row takes a plain tap and a long press as separate
 * callbacks and leaves what each does to the caller.
 */
package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.Monitor

/** A filter sheet's choice as the monitor search names its arguments. */
@Composable
fun FilterOptionRow(label: String, selected: Boolean, onClick: () -> Unit) =
    FilterOption(text = label, selected = selected, onClick = onClick)

/** The search field as the monitor search names its arguments. */
@Composable
fun SearchTextField(query: String, onQueryChange: (String) -> Unit, placeholder: String, modifier: Modifier = Modifier) =
    SearchField(query = query, onQueryChanged = onQueryChange, placeholder = placeholder, modifier = modifier)

/** A monitor of the monitor search: its name, where and what it is; a picked one shows ticked. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MonitorListItem(monitor: Monitor, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    // The background comes before the click handling and padding, so the surface colour fills
    // behind the padding. The padded row as a whole, not just its content, takes taps and long
    // presses.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text column take the width the checkbox leaves, which pushes the
        // checkbox to the end.
        Column(Modifier.weight(1f)) {
            // A null name shows as an empty line instead of failing.
            Text(monitor.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
            // Only one secondary line is shown: the location when it is non-null, otherwise the
            // description. When both are null, no caption is drawn; a non-null empty location
            // still wins over the description.
            listOfNotNull(monitor.location, monitor.description).firstOrNull()?.let {
                Text(it, style = MaterialTheme.typography.caption)
            }
        }
        // The checkbox exists only for picked rows and is always checked. Tapping it calls
        // onClick, as a row tap does, so unpicking relies on onClick toggling the pick.
        if (selected) Checkbox(checked = true, onCheckedChange = { onClick() })
    }
}
