/*
 * Shows a screen for editing one comment, with a view model obtained from Koin driving a stateless
 * content composable. The outer function collects the view model's state flow, observes its save
 * result and reads its comment text, then passes these values and the view model's update and edit
 * callbacks down. The content composable draws a top bar and a comment input, and leaves the
 * screen either after a successful save or on a system back press.
 */
package app.incidents.editincidentcomment

import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.contentPadding
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun EditZenroVelScreen(
    args: NavigationArgs.EditZenroVelArgs,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EditZenroVelViewModel = koinViewModel {
        // Hands the navigation arguments to the view model's constructor so it knows which
        // incident and comment to load.
        parametersOf(args)
    }
) {
    val uiState by viewModel.state.collectAsState()
    val saveResult by viewModel.saveResult.observeAsState()
    val commentText by viewModel.commentText

    // saved stays null until the view model posts a save result, so the effect below does nothing
    // before the first save.
    EditCommentContent(
        state = uiState,
        commentText = commentText,
        onCommentTextChanged = viewModel::updateComment,
        onEditComment = viewModel::editComment,
        saved = saveResult?.take(),
        onBackClick = navigateBack,
        modifier = modifier
    )
}

@Composable
fun EditCommentContent(
    state: EditZenroVelState,
    commentText: TextFieldValue,
    onCommentTextChanged: (TextFieldValue) -> Unit,
    onEditComment: () -> Unit,
    saved: Boolean?,
    onBackClick: () -> Unit,
    modifier: Modifier
) {
    // Leave the screen once the edited comment has been saved.
    LaunchedEffect(saved) {
        // Only a true result navigates; null or false keep the user on the screen, and keying the
        // effect on saved reruns it whenever the value changes.
        if (saved == true) {
            onBackClick()
        }
    }
    // Routes the system back gesture to the same callback the top bar's back button uses.
    BackHandler {
        onBackClick()
    }
    Scaffold(
        modifier = contentPadding(16, modifier, null),
        topBar = {
            EditCommentTopBar(
                state = state,
                onBackClick = onBackClick,
                onEditComment = onEditComment
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        CommentInput(
            commentText = commentText,
            onCommentTextChanged = onCommentTextChanged
        )
    }
}
