/*
 * Builds the mentions picker in Compose: a title bar with a close button, a confirm button with a
 * title and a subtitle, a leave-or-stay dialog and the scrolling list body. The body draws a
 * MentionsViewState. Its incidentMentions appear checked, and tapping one calls onRemoveMention.
 * Its searchedMentions appear unchecked, and tapping one calls onAddMention. The body does not
 * change the state itself: the callers' handlers decide what changes, and the new state comes back
 * in as state.
 */
package melnozo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog as MaterialAlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.group.GroupSummary
import net.cylerel.app.R
import net.cylerel.app.core.features.user.UserSummary

/** The mentions screen's title bar with its close button. */
@Composable
fun IncidentCloseScreenTitle(title: String, onCloseClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onCloseClick) {
                // The content description is the text screen readers speak for this icon-only
                // button.
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.mentions_close))
            }
        },
    )
}

/** The button that takes the picked mentions back to the incident, with how many there are. */
@Composable
fun IncidentBottomCTA(enabled: Boolean, buttonTitle: String, buttonSubTitle: String, onClick: () -> Unit) {
    // When enabled is false, the button is drawn disabled and clicks do not reach onClick.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(buttonTitle)
            Text(buttonSubTitle, style = MaterialTheme.typography.caption)
        }
    }
}

/** Asks whether to leave the screen and drop the picks. */
@Composable
fun AlertDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, confirmTitle: Int, confirmMessage: Int) {
    // Leave runs onConfirm, while Stay or a tap outside the dialog runs onDismiss.
    MaterialAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(confirmTitle)) },
        text = { Text(stringResource(confirmMessage)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.mentions_leave)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.mentions_stay)) } },
    )
}

/**
 * The picker: a search field, the incident's mentions (each can be removed), a clear-all action,
 * and the users and groups found (each can be added).
 */
@Composable
fun IncidentsMentionBody(
    state: MentionsViewState,
    onQueryChanged: (String) -> Unit,
    onClearAllSelections: () -> Unit,
    onRemoveMention: (MelnoZoUIModel) -> Unit,
    onAddMention: (MelnoZoUIModel) -> Unit,
) {
    // remember has no key, so the field takes state.searchQuery only on its first composition.
    // Later changes to state.searchQuery do not reach the field, because the typed text drives it
    // and is passed on through onQueryChanged on every change.
    var query by remember { mutableStateOf(state.searchQuery.orEmpty()) }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; onQueryChanged(it) },
                label = { Text(stringResource(R.string.mentions_search)) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The header with clear-all shows only when at least one mention is picked.
        if (state.incidentMentions.isNotEmpty()) item {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.mentions_selected), Modifier.weight(1f), style = MaterialTheme.typography.subtitle2)
                TextButton(onClick = onClearAllSelections) { Text(stringResource(R.string.mentions_clear_all)) }
            }
        }
        // Rows are built by index with no key, so Compose tracks them by position.
        items(state.incidentMentions.size) { index ->
            val mention = state.incidentMentions[index]
            // A picked row is always drawn checked. Its check box shows which list the row is in,
            // not a value of its own.
            MentionRow(mention, checked = true) { onRemoveMention(mention) }
        }
        items(state.searchedMentions.size) { index ->
            val mention = state.searchedMentions[index]
            MentionRow(mention, checked = false) { onAddMention(mention) }
        }
    }
}

@Composable
private fun MentionRow(mention: MelnoZoUIModel, checked: Boolean, onClick: () -> Unit) {
    // For a user, the label joins first and last name with a space and trims it, so a missing last
    // name leaves just the first name. A user or group of another type gives an empty label.
    val label = when (mention) {
        is UserMentionUIModel -> (mention.user as? UserSummary)?.let { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }
        is GroupMentionUIModel -> (mention.group as? GroupSummary)?.name
    }.orEmpty()
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The check box ignores the value it is given and runs the same onClick as the row, so
        // both tap targets act alike.
        Checkbox(checked = checked, onCheckedChange = { onClick() })
        Text(label)
    }
}
