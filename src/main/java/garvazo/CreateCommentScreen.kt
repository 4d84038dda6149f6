/*
 * Lays out the comment editor as one padded column: the text field, a sideways-scrolling strip of
 * attached media, buttons for adding media and mentions, an error line and Send. Everything except
 * the text comes from the view model's state flow. The text lives separately in textState, and
 * edits and sends go through handler objects bound to the view model.
 */
package garvazo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.posts.createpost.ContentViewerArgs
import cafe.adriel.voyager.navigator.LocalNavigator
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.posts.createpost.AllMediaDestination

/**
 * Writes a comment on a post: text ([UpdateTextHandler]), photos from the camera
 * ([navigateToPreviewCallback], told how many are attached; each shown, a tap opens it in the media
 * viewer), users mentioned ([navigateToSearch]: the users picked come back as "SHARE_POST_RESULT"
 * and are named in the text), and Send ([SubmitHandler], which needs text or media).
 * [onSubmittedCommentCallback] runs once the comment is written.
 */
@Composable
fun CreateCommentScreen(
    args: NavigationArgs.CreateCommentArgs,
    onSubmittedCommentCallback: () -> Unit,
    navigateToPreviewCallback: (Int) -> Unit,
    navigateToSearch: (List<String>) -> Unit,
    viewModel: CreateCommentViewModel,
) {
    // Collected with the lifecycle, so updates stop while the screen is not at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    // When the mention search leaves a result under this key, its user ids go to mention, which
    // appends their names to the text.
    currentResultStore().collectResult<NavigationArgs.SharePostResult>("SHARE_POST_RESULT").value?.let {
        viewModel.mention(it.userIdsResult)
    }
    // Keyed on submitted, the effect reruns only when that flag changes. The callback fires only
    // on the change to true, not on a first composition with false.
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
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            // The paths are taken once so that every thumbnail's tap can hand the viewer the full
            // list plus its own index. For example, tapping the third of five opens at index 2.
            // With no navigator the tap does nothing.
            val paths = state.contents.map { it.filePath }
            paths.forEachIndexed { index, path ->
                GlideImage(
                    imageModel = { path },
                    modifier = Modifier.size(96.dp).padding(4.dp).clickable { navigator?.push(AllMediaDestination(ContentViewerArgs(paths, index))) },
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop, contentDescription = stringResource(R.string.posts_photo)),
                )
            }
        }
        Row {
            // Passes the current media count so the capture flow knows how many items are already
            // attached.
            TextButton(onClick = { navigateToPreviewCallback(state.contents.size) }) { Text(stringResource(R.string.add_photos_and_videos)) }
            TextButton(onClick = { navigateToSearch(emptyList()) }) { Text(stringResource(R.string.posts_mention)) }
        }
        // Shown after a failed send; CreateCommentJob clears failed when the next send starts.
        if (state.failed) Text(stringResource(R.string.posts_error_failed), color = MaterialTheme.colors.error)
        // Disabled while a send is in progress, so a second tap cannot start an overlapping one.
        Button(onClick = SubmitHandler(viewModel), enabled = !state.submitting, modifier = Modifier.testTag("comment_submit")) {
            Text(stringResource(R.string.posts_post))
        }
    }
}
