/*
 * Shows the comment writer. The stateful overload collects the view model's state, text and
 * created value and passes them, with callbacks, to a stateless content composable, while the
 * destination overload turns navigation callbacks into screens. Edits, media removal and
 * submission go back to the view model. Back presses and the top bar's View mode share one exit
 * path that asks for confirmation while the comment can be submitted. Once created is true, the
 * content leaves through onBackClick, which the destination overload routes to onSubmit.
 */
package app.tasks.comment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import cafe.adriel.voyager.core.screen.Screen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gallevio.edit.TaskDetailTopBar
import app.ui.lambdas.screenPadding
import kotlinx.collections.immutable.toImmutableList
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs

@Composable
fun CreateTaskCommentScreen(
    args: NavigationArgs.CreateTaskCommentArgs,
    navigateBack: () -> Unit,
    navigateToCamera: (String) -> Unit,
    navigateToContentViewer: (String?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreateTaskCommentViewModel,
) {
    // Collection pauses while the lifecycle is below started, so the last collected state stays on
    // screen until it resumes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // created is null while the view model's created holder has no value; otherwise it is whatever
    // getContent returns for the held OneShot.
    val created = viewModel.created.observeAsState().value?.getContent()
    // The editable text comes from its own holder rather than state.comment, so cursor and
    // selection travel with the TextFieldValue.
    val text by viewModel.text
    
    CreateTaskCommentContent(
        text = text,
        onTextChange = viewModel::updateComment,
        state = state,
        onCreateComment = viewModel::createComment,
        created = created,
        onCameraClick = navigateToCamera,
        onBackClick = navigateBack,
        onRemoveMedia = viewModel::removeMedia,
        onContentClick = navigateToContentViewer,
        modifier = modifier,
    )
}

@Composable
fun CreateTaskCommentContent(
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    state: CreateTaskCommentViewState,
    onCreateComment: () -> Unit,
    created: Boolean?,
    onCameraClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onRemoveMedia: (String) -> Unit,
    onContentClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held with remember, so the dialog flag survives recomposition but starts false again
    // whenever this content re-enters composition.
    val showUndoConfirmation = remember { mutableStateOf(false) }

    // Ask for confirmation before leaving when there is unsaved input
    fun onBack() {
        // The check uses canSubmit, so a comment of only spaces with no contents leaves at once,
        // while any non-blank text or one attachment opens the dialog.
        if (state.canSubmit)
            showUndoConfirmation.value = true
        else
            onBackClick()
    }
    // System back is routed through the same onBack as the top bar, so both exits get the
    // confirmation.
    BackHandler { onBack() }
    if (showUndoConfirmation.value) {
        // Confirm clears the flag before leaving; dismiss only clears it and keeps the user on the
        // screen.
        AlertDialogHost(
            onConfirm = {
                showUndoConfirmation.value = false
                onBackClick()
            },
            onDismiss = { showUndoConfirmation.value = false },
            title = R.string.undo_create_comment,
            content = R.string.confirmation_undo,
        )
    }

    // Keyed on created, the effect reruns only when that value changes, and leaves only for true,
    // not for null or false.
    LaunchedEffect(key1 = created) {
        if (created == true) {
            onBackClick.invoke()
        }
    }

    Scaffold(
        modifier = screenPadding(16, modifier),
        topBar = {
            TaskDetailTopBar(
                onModeChange = {
                    when (it) {
                        // Only a switch to View counts as going back; other mode changes are
                        // ignored.
                        Modes.View -> {
                            onBack()
                        }

                        else -> {}
                    }
                },
                mode = Modes.Create,
                editMenuEnabled = false,
                onSubmit = onCreateComment,
                canSubmit = state.canSubmit,
                loading = state.creatingComment,
            )
        },
        backgroundColor = MaterialTheme.colors.surface,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The attached contents and the typed text are shown together in one view in
                // create mode, with taps and removals reported upward.
                CommentView(
                    comments = state.contents.toImmutableList(),
                    onTextChange = onTextChange,
                    onContentClick = onContentClick,
                    onRemoveItemClick = onRemoveMedia,
                    description = text,
                    mode = Modes.Create,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
                MediaContainerSelector(
                    modifier = Modifier,
                    onCameraClick = onCameraClick,
                )
            }
        },
    )
}

/**
 * The comment writer as its destination (CreateTaskCommentDestination) calls it: leaving once the
 * comment is stored goes through [onSubmit], leaving without one through [onClose] (false: nothing
 * was stored). The camera (its photos come back as CAMERA_RESULT) and the media viewer on the
 * comment's media (a medium's tap) open through [onNext].
 */
@Composable
fun CreateTaskCommentScreen(
    args: NavigationArgs.CreateTaskCommentArgs,
    onSubmit: () -> Unit,
    onClose: (Boolean) -> Unit,
    onNext: (Screen) -> Unit,
    modifier: Modifier?,
    viewModel: CreateTaskCommentViewModel,
) {
    // Leaving routes on created as read at that moment: any value there goes to onSubmit, null to
    // onClose(false). For the viewer, an unknown or null path gives indexOf -1, which
    // coerceAtLeast turns into 0; with paths a, b, c, tapping b opens at 1. The camera lambda
    // ignores the string it receives.
    CreateTaskCommentScreen(
        args = args,
        navigateBack = { if (viewModel.created.value != null) onSubmit() else onClose(false) },
        navigateToCamera = { onNext(net.cylerel.app.admin.sensors.CameraDestination(selectionLimit = 10)) },
        navigateToContentViewer = { path ->
            val paths = viewModel.state.value.contents.map { it.path }
            onNext(net.cylerel.app.posts.createpost.AllMediaDestination(app.posts.createpost.ContentViewerArgs(paths, paths.indexOf(path).coerceAtLeast(0))))
        },
        modifier = modifier ?: Modifier,
        viewModel = viewModel,
    )
}
