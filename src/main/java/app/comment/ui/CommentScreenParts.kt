package app.comment.ui

import android.content.Context
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.cylerel.app.R

// Parts of the sensor comment writer (CommentScreenKt, CommentScreenLambda) in no file, written
// from their calls; the first commit's Java classes of the same names (CreateSensorCommentScaffold,
// ShowErrorDialogEffect) are their compiled forms of another version.

/** The writer's top bar: back (asks first when something is written, as the screen's back does) and send. */
@Composable
fun CreateSensorCommentScaffold(state: CreateSensorCommentState, onBackClick: () -> Unit, onCreateComment: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.create_new_sensor_comment)) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        actions = {
            TextButton(onClick = onCreateComment, enabled = !state.isLoading && state.hasChanges) {
                Text(stringResource(R.string.sensor_comment_send))
            }
        },
    )
}

/** The send's outcome: nothing yet (null), stored (true: [onDismissRequest] leaves), or failed (an error dialog with OK). */
fun ShowErrorDialogEffect(dialogState: Boolean?, context: Context, onDismissRequest: () -> Unit) {
    when (dialogState) {
        null -> Unit
        true -> onDismissRequest()
        false -> MaterialAlertDialogBuilder(context)
            .setTitle(R.string.error_title)
            .setMessage(R.string.save_error)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .show()
    }
}

/** The number of media added, on the camera button. */
@Composable
fun MediaCountBadge(state: CreateSensorCommentState) = Badge { Text(state.media.size.toString()) }

/** The camera button: the camera learns how many media the comment has. */
@Composable
fun CameraButton(state: CreateSensorCommentState, onCameraClick: (Int) -> Unit) =
    IconButton(onClick = { onCameraClick(state.media.size) }) { Icon(Icons.Default.Add, null) }
