package app.ui.feature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs

/** Edits a comment's text (and media); [onDismiss] runs once it is saved. */
@Composable
fun EditCommentScreen(
    navArgs: NavigationArgs.EditCommentArgs,
    onDismiss: () -> Unit,
    openCamera: (Screen) -> Unit,
    onBack: (Any?) -> Unit,
    viewModel: EditCommentViewModel,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(state.saved) {
        if (state.saved) onDismiss()
    }
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        Row {
            TextButton(onClick = { onBack(null) }) { Text(stringResource(R.string.posts_back)) }
            Button(onClick = viewModel::save, enabled = !state.isLoading && !state.saving, modifier = Modifier.testTag("comment_save")) {
                Text(stringResource(R.string.posts_save))
            }
        }
        OutlinedTextField(
            value = state.text,
            onValueChange = viewModel::updateText,
            modifier = Modifier.fillMaxWidth().testTag("comment_edit_input"),
        )
        val media = state.contentUuids.size + state.commentMediaModels.size
        if (media > 0) Text(stringResource(R.string.posts_media_count, media), style = MaterialTheme.typography.caption)
        if (state.failed) Text(stringResource(R.string.posts_error_failed), color = MaterialTheme.colors.error)
    }
}
