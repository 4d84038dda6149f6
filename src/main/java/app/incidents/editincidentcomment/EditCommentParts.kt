/*
 * Holds two stateless pieces of the edit comment screen. The top bar decides from
 * EditZenroVelState whether saving is allowed. The text field works on a TextFieldValue, so cursor
 * and selection carry across edits. Both report only through callbacks.
 */
package app.incidents.editincidentcomment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

/** The edit comment screen's top bar: back, the title and SAVE, once the text is changed and not blank. */
@Composable
fun EditCommentTopBar(state: EditZenroVelState, onBackClick: () -> Unit, onEditComment: () -> Unit) {
    // Uses the close icon as its back action.
    TopAppBar(
        title = { Text(stringResource(R.string.incident_comment_edit_title)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) { Icon(painterResource(R.drawable.ic_close), contentDescription = null) }
        },
        actions = {
            val changed = state.commentText.isNotBlank() && state.commentText.trim() != state.originalComment
            TextButton(onClick = onEditComment, enabled = changed) {
                // Save is enabled only for non-blank text whose trimmed form differs from
                // originalComment. For example, with original "ok", typing " ok " keeps it
                // disabled, while "ok!" enables it.
                Text(stringResource(R.string.incident_comment_save).uppercase())
            }
        },
    )
}

/** The comment's text field. */
@Composable
fun CommentInput(commentText: TextFieldValue, onCommentTextChanged: (TextFieldValue) -> Unit) {
    OutlinedTextField(
        value = commentText,
        onValueChange = onCommentTextChanged,
        label = { Text(stringResource(R.string.incident_comment_hint)) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
