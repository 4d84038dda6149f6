/*
 * Draws the post editor from EditPostViewModel's state, collected in a lifecycle-aware way. Typing
 * goes to updateText and Save to save, so the screen holds no state of its own. When a save sets
 * state.saved, an effect keyed on that flag calls navigateBack. Errors from loading or from saving
 * both show as one failure line.
 */
package editing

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

/** Edits a post's text and media; [navigateBack] runs once it is saved. */
@Composable
fun EditPostScreen(
    args: NavigationArgs.EditPostArgs,
    navigateBack: () -> Unit,
    navigateTo: (Screen) -> Unit,
    replaceWith: (Screen) -> Unit,
    modifier: Modifier?,
    viewModel: EditPostViewModel,
) {
    // Collection pauses while the lifecycle is below started, so updates arrive only while the
    // screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The effect restarts only when saved flips. It also runs once at start while saved is false
    // and does nothing then, so navigateBack fires once per successful save.
    LaunchedEffect(state.saved) {
        if (state.saved) navigateBack()
    }
    Column((modifier ?: Modifier).fillMaxSize().padding(12.dp)) {
        Row {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.posts_back)) }
            // The same conditions as save()'s own guard, plus loaded: a post that failed to load
            // can never be saved.
            Button(onClick = viewModel::save, enabled = state.loaded && !state.saving && state.text.isNotBlank(), modifier = Modifier.testTag("post_save")) {
                Text(stringResource(R.string.posts_save))
            }
        }
        OutlinedTextField(
            value = state.text,
            onValueChange = viewModel::updateText,
            modifier = Modifier.fillMaxWidth().testTag("post_edit_input"),
        )
        // Kept existing media plus newly added media. Removed items have already left
        // contentUuids, so 3 contents with 1 removed plus 2 camera items shows 4.
        val media = state.contentUuids.size + state.editMediaResults.size
        if (media > 0) Text(stringResource(R.string.posts_media_count, media), style = MaterialTheme.typography.caption)
        // failed is set both when the post cannot be loaded and when a save fails, so one message
        // covers both cases.
        if (state.failed) Text(stringResource(R.string.posts_error_failed), color = MaterialTheme.colors.error)
    }
}
