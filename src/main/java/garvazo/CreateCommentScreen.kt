package garvazo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * Writes a comment on a post: text ([UpdateTextHandler]), attached media, and Send ([SubmitHandler],
 * which needs text or media). [onSubmittedCommentCallback] runs once the comment is written.
 */
@Composable
fun CreateCommentScreen(
    args: NavigationArgs.CreateCommentArgs,
    onSubmittedCommentCallback: () -> Unit,
    viewModel: CreateCommentViewModel,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(state.submitted) {
        if (state.submitted) onSubmittedCommentCallback()
    }
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        OutlinedTextField(
            value = viewModel.textState.value,
            onValueChange = UpdateTextHandler(viewModel),
            label = { Text(stringResource(R.string.posts_write_comment)) },
            modifier = Modifier.fillMaxWidth().testTag("comment_text_input"),
        )
        if (state.contents.isNotEmpty()) {
            Text(stringResource(R.string.posts_media_count, state.contents.size), style = MaterialTheme.typography.caption)
        }
        if (state.failed) Text(stringResource(R.string.posts_error_failed), color = MaterialTheme.colors.error)
        Button(onClick = SubmitHandler(viewModel), enabled = !state.submitting, modifier = Modifier.testTag("comment_submit")) {
            Text(stringResource(R.string.posts_post))
        }
    }
}
