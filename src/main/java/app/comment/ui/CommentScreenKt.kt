/*
 * Shows the screen for writing a sensor comment: the entry composable reads UI state, the comment
 * text and a one-shot creation result from the view model, and passes them to a stateless content
 * composable together with the view model's handlers and the navigation callbacks. The content
 * composable keeps only the discard-confirmation flag, which both the system back gesture and the
 * top bar's back button set when the state reports changes. An effect keyed on the creation result
 * runs the error dialog handling, and dismissing that dialog navigates back.
 */
package app.comment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.ConfirmDialog
import app.ui.compose.insetsPadding
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.navigation.NavigationArgs

@Composable
fun CreateSensorCommentScreen(
    args: NavigationArgs.CreateSensorCommentArgs,
    navigateBack: () -> Unit,
    navigateToCamera: (Int) -> Unit,
    navigateToContentViewer: (ContentDomainModel) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreateSensorCommentViewModel,
) {
    // Collected with lifecycle awareness, so collection stops while the screen is below the
    // started state, and each new state recomposes the whole content.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The result is consumed once per event and remembered, so recompositions keep the same
    // value. It is null until createCommentResult holds a value.
    val createCommentEvent = viewModel.createCommentResult.observeAsState().value
    // Keying remember on the event object means its content is read again only when a new event
    // arrives; a null event gives null, which is passed through as showDialog.
    val showProgress = remember(createCommentEvent) { createCommentEvent?.getContentIfNotHandled() }

    CommentContent(
        text = viewModel.commentText.value,
        onTextChange = viewModel::updateComment,
        state = state,
        onCreateComment = viewModel::createComment,
        showDialog = showProgress,
        onRemoveMedia = viewModel::removeMedia,
        onBackClick = navigateBack,
        onCameraClick = navigateToCamera,
        onContentClick = navigateToContentViewer,
        modifier = modifier,
    )
}

@Composable
fun CommentContent(
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    state: CreateSensorCommentState,
    onCreateComment: () -> Unit,
    showDialog: Boolean?,
    onRemoveMedia: (String) -> Unit,
    onBackClick: () -> Unit,
    onCameraClick: (Int) -> Unit,
    onContentClick: (ContentDomainModel) -> Unit,
    modifier: Modifier,
) {
    // Survives recomposition but not a configuration change, because it uses remember rather than
    // rememberSaveable.
    var showDismissConfirmDialog by remember { mutableStateOf(false) }

    // Leaving with unsaved changes asks for confirmation first
    BackHandler {
        if (state.hasChanges) showDismissConfirmDialog = true else onBackClick()
    }

    if (showDismissConfirmDialog) {
        ConfirmDialog(
            onConfirm = {
                showDismissConfirmDialog = false
                onBackClick()
            },
            onCancel = { showDismissConfirmDialog = false },
            titleRes = R.string.dialog_exit_screen_title,
            messageRes = R.string.comment_discard_message,
        )
    }

    val context = LocalContext.current
    // Restarts whenever showDialog changes, for example from null to a Boolean after the first
    // creation result, and cancels any run still in progress.
    LaunchedEffect(showDialog) {
        ShowErrorDialogEffect(
            dialogState = showDialog,
            context = context,
            onDismissRequest = onBackClick,
        )
    }

    Scaffold(
        modifier = modifier.insetsPadding(WindowInsetsSides.Top),
        topBar = {
            CreateSensorCommentScaffold(
                state = state,
                onBackClick = { if (state.hasChanges) showDismissConfirmDialog = true else onBackClick() },
                onCreateComment = onCreateComment,
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) { paddingValues ->
        CommentScreenLambda(state, text, onTextChange, onRemoveMedia, onContentClick, onCameraClick)(paddingValues)
    }
}
