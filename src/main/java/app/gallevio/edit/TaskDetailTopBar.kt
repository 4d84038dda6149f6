/*
 * Draws the comment writer's top bar purely from its arguments. Back always asks the caller for
 * Modes.View rather than leaving the screen. The actions slot shows either a progress indicator or
 * a submit button, never both, and in View mode with no save running it shows nothing.
 */
package app.gallevio.edit

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.tasks.comment.Modes
import net.cylerel.app.R

/**
 * The comment writer's top bar: back (asks to go to [Modes.View]) and, while creating or editing,
 * the submit button (a progress indicator while the comment is being stored).
 */
@Composable
fun TaskDetailTopBar(
    onModeChange: (Modes) -> Unit,
    mode: Modes,
    editMenuEnabled: Boolean,
    onSubmit: () -> Unit,
    canSubmit: Boolean,
    loading: Boolean,
) {
    TopAppBar(
        title = { Text(stringResource(if (mode == Modes.Create) R.string.create_task_comment_title else R.string.task_comments_title)) },
        navigationIcon = {
            IconButton(onClick = { onModeChange(Modes.View) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.task_comments_back))
            }
        },
        actions = {
            if (loading) {
                // Loading is checked first, so while a comment is being stored the indicator
                // replaces the submit button in every mode and no second submit can be tapped.
                CircularProgressIndicator(Modifier.size(24.dp))
            } else if (mode != Modes.View) {
                // Outside View mode the button is always shown; canSubmit only greys it out.
                TextButton(onClick = onSubmit, enabled = canSubmit) {
                    Text(stringResource(R.string.create_task_comment_submit))
                }
            }
        },
    )
}
