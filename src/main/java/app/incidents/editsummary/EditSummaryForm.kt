/*
 * Draws the edit-summary screen as a plain column: a top bar with back and save, the summary text
 * field, one row per attached media item and a button to add more. It holds no state. The text,
 * the media list and every action come from the caller, so the form changes only when the caller
 * passes new values.
 */
package app.incidents.editsummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import net.cylerel.app.R
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * The edit-summary form: back, the summary's text and save; the photos and videos of the fix
 * ([media]), each opened ([onOpenMedia]) or removed, and the camera to add more ([onCamera]).
 */
@Composable
internal fun EditSummaryForm(
    textFieldValue: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
    media: List<LorneTixActionUIModel>,
    onCamera: () -> Unit,
    onOpenMedia: (LorneTixActionUIModel) -> Unit,
    onRemoveMedia: (LorneTixActionUIModel) -> Unit,
) {
    Column {
        // Save is always enabled here, so any check on the text is left to onSave.
        TopAppBar(
            title = { Text(stringResource(R.string.incident_details_edit_summary)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.incident_details_back))
                }
            },
            actions = { TextButton(onClick = onSave) { Text(stringResource(R.string.edit_summary_save)) } },
        )
        // Takes a TextFieldValue, so the caller keeps the cursor and selection along with the
        // text.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = onTextChange,
            label = { Text(stringResource(R.string.edit_summary_label)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        // Items are drawn in list order with no key, straight from the media passed in.
        media.forEach { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the name take the free width and pushes the delete icon to the
                // row's end.
                TextButton(onClick = { onOpenMedia(item) }, modifier = Modifier.weight(1f)) { Text(item.contentName) }
                IconButton(onClick = { onRemoveMedia(item) }) {
                    Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.reopen_incident_remove_media))
                }
            }
        }
        // Always shown, so this form sets no limit on how many media items can be added.
        TextButton(onClick = onCamera) { Text(stringResource(R.string.reopen_incident_add_media)) }
    }
}
