package app.tasks.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.incident2.CommentContentBuilderModel
import kotlinx.collections.immutable.ImmutableList
import net.cylerel.app.R

/** What a comment screen does: shows a comment, writes a new one, or edits one. */
enum class Modes { View, Create, Edit }

/**
 * The comment being written: its text field and the media taken for it (each opens on a tap and can
 * be removed while the comment is not only shown).
 */
@Composable
fun CommentView(
    comments: ImmutableList<CommentContentBuilderModel>,
    onTextChange: (TextFieldValue) -> Unit,
    onContentClick: (String?) -> Unit,
    onRemoveItemClick: (String) -> Unit,
    description: TextFieldValue,
    mode: Modes,
    modifier: Modifier,
) {
    Column(modifier.padding(16.dp)) {
        OutlinedTextField(
            value = description,
            onValueChange = onTextChange,
            readOnly = mode == Modes.View,
            label = { Text(stringResource(R.string.create_task_comment_field)) },
            modifier = Modifier.fillMaxWidth(),
        )
        comments.forEach { content ->
            Row(Modifier.fillMaxWidth().clickable { onContentClick(content.path) }, verticalAlignment = Alignment.CenterVertically) {
                Text(content.name, Modifier.weight(1f))
                if (mode != Modes.View) {
                    IconButton(onClick = { onRemoveItemClick(content.path) }) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.create_task_comment_remove_media))
                    }
                }
            }
        }
    }
}

/** The way to add media to a comment: the camera (its result comes back under [CAMERA_RESULT]). */
@Composable
fun MediaContainerSelector(modifier: Modifier, onCameraClick: (String) -> Unit) {
    TextButton(onClick = { onCameraClick(CAMERA_RESULT) }, modifier = modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.create_task_comment_camera))
    }
}

/** The navigation result key the camera's media come back under (CreateTaskCommentDestination). */
const val CAMERA_RESULT = "CAMERA_RESULT"

/**
 * The leave-without-saving dialog as the comment writer asks it: the title [title] and the message
 * [content] by resource id; OK confirms leaving ([onConfirm]), Cancel only closes it ([onDismiss]).
 */
@Composable
fun AlertDialogHost(onConfirm: () -> Unit, onDismiss: () -> Unit, title: Int, content: Int) =
    app.content.firestore.AlertDialogHost(onDismissRequest = onConfirm, onConfirm = onDismiss, confirmText = title, dismissText = content)
