package app.incidents.close

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination

/** Most photos and videos a close carries (the camera is given the slots left). */
private const val MAX_MEDIA = 10

/**
 * The close screen's top bar: back (with some input, a corrective action, a comment or media, it
 * asks first, through [dismissed]), the title and CLOSE, which needs some input.
 */
@Composable
fun ReplyEntry(
    state: OldCloseViewState,
    onBackClick: () -> Unit,
    dismissed: MutableState<Boolean>,
    onCloseIncident: () -> Unit,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.close_incident_title)) },
        navigationIcon = {
            IconButton(onClick = { if (state.hasInput()) dismissed.value = true else onBackClick() }) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
        },
        actions = {
            TextButton(onClick = onCloseIncident, enabled = state.hasInput()) {
                Text(stringResource(R.string.close_incident_action).uppercase())
            }
        },
    )
}

/**
 * The close form: the corrective action, a comment and the photos and videos of the fix, each can
 * be opened (its file and whether it carries a proof of presence) or removed; the camera adds more
 * (it is told the incident).
 */
@Composable
fun CloseIncidentPage(
    state: OldCloseViewState,
    onCameraClick: (String?) -> Unit,
    onDeleteClick: (LorneTixActionUIModel) -> Unit,
    onMediaClick: (String?, Int) -> Unit,
    correctiveActionText: String,
    onCorrectiveActionChanged: (String) -> Unit,
    onCloseIncident: () -> Unit,
    comment: String,
    onCommentChanged: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedTextField(
            value = correctiveActionText,
            onValueChange = onCorrectiveActionChanged,
            label = { Text(stringResource(R.string.close_incident_corrective_action)) },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = comment,
            onValueChange = onCommentChanged,
            label = { Text(stringResource(R.string.close_incident_comment)) },
            keyboardActions = KeyboardActions(onDone = { if (state.hasInput()) onCloseIncident() }),
            modifier = Modifier.fillMaxWidth(),
        )
        state.contents.forEach { media ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onMediaClick(media.contentId, LorneTixEditorDestination.popCode(media.hasPop)) }, modifier = Modifier.weight(1f)) {
                    Text(media.contentName)
                }
                IconButton(onClick = { onDeleteClick(media) }) {
                    Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.reopen_incident_remove_media))
                }
            }
        }
        if (state.contents.size < MAX_MEDIA) {
            TextButton(onClick = { onCameraClick(state.incidentUuid) }) {
                Text(stringResource(R.string.reopen_incident_add_media))
            }
        }
    }
}
