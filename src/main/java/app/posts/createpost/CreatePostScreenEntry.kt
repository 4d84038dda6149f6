package app.posts.createpost

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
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
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The create-post screen as CreatePostDestination opens it: the text, the attached media, the
 * recipients, the poll (up to four options), and Post, enabled while [CreatePostViewState.canPost].
 * [onSubmittedPostCallback] runs once the post is written.
 */
@Composable
fun CreatePostScreen(
    args: NavigationArgs.CreatePostArgs,
    onSubmittedPostCallback: () -> Unit,
    onSharedPostCallback: (String) -> Unit,
    viewmodel: CreatePostViewModel,
) {
    val state by viewmodel.viewState.collectAsStateWithLifecycle()
    LaunchedEffect(state.newPostId) {
        state.newPostId?.let { onSubmittedPostCallback() }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
        OutlinedTextField(
            value = state.postText.orEmpty(),
            onValueChange = viewmodel::updateText,
            label = { Text(stringResource(R.string.posts_write_post)) },
            modifier = Modifier.fillMaxWidth().testTag("post_text_input"),
        )
        if (state.contents.isNotEmpty()) {
            Text(stringResource(R.string.posts_media_count, state.contents.size), style = MaterialTheme.typography.caption)
        }
        if (state.userIds.isNotEmpty()) {
            Text(stringResource(R.string.posts_recipients) + ": " + state.userIds.size, style = MaterialTheme.typography.caption)
        }
        if (state.pollFeatureEnabled) {
            Row {
                Checkbox(checked = state.pollEnabled, onCheckedChange = { viewmodel.togglePoll() }, modifier = Modifier.testTag("poll_toggle"))
                Text(stringResource(R.string.posts_poll), Modifier.padding(top = 12.dp))
            }
        }
        if (state.pollEnabled) {
            listOf(
                state.poll1Text to viewmodel::updatePoll1Label, state.poll2Text to viewmodel::updatePoll2Label,
                state.poll3Text to viewmodel::updatePoll3Label, state.poll4Text to viewmodel::updatePoll4Label,
            ).forEachIndexed { index, (text, update) ->
                OutlinedTextField(
                    value = text.orEmpty(),
                    onValueChange = update,
                    label = { Text(stringResource(R.string.posts_poll_option, index + 1)) },
                    modifier = Modifier.fillMaxWidth().testTag("poll_option_input_${index + 1}"),
                )
            }
        }
        state.error?.let { error ->
            Text(
                stringResource(
                    when (error) {
                        CreatePostViewModel.CreatePostError.EMPTY_TEXT -> R.string.posts_error_empty_text
                        CreatePostViewModel.CreatePostError.NOT_AUTHENTICATED -> R.string.posts_error_not_signed_in
                        CreatePostViewModel.CreatePostError.FAILED -> R.string.posts_error_failed
                    }
                ),
                color = MaterialTheme.colors.error,
                modifier = Modifier.testTag("post_error"),
            )
        }
        Button(onClick = viewmodel::createPost, enabled = !state.creatingPost, modifier = Modifier.testTag("post_submit")) {
            Text(stringResource(R.string.posts_post))
        }
    }
}
