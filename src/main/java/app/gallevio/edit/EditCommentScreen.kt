/*
 * Shows the comment-edit screen and wires it to EditSensorCommentViewModel. EditCommentScreen
 * collects the view model's state and observes its one-shot result, then hands both to
 * EditCommentBody along with plain callbacks. EditCommentBody holds no view-model reference. It
 * draws a top bar with back and save, the comment field, a row of media thumbnails, and a bottom
 * camera button carrying the media count. Back leaves at once while a save is loading and
 * otherwise asks for confirmation; a true result closes the screen.
 */
package app.gallevio.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.dialog.ConfirmationDialog
import app.ui.loading.LoadingIndicator
import app.ui.media.MediaThumbnail
import app.ui.modifier.screenModifier
import app.ui.scroll.rememberScrollbarState
import app.ui.scroll.verticalScrollbar
import app.ui.textfield.CommentTextField
import app.ui.theme.footerBackground
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * Text edits, save and media removal go to the view model, while back, content and camera clicks
 * go straight to the navigation lambdas.
 */
@Composable
fun EditCommentScreen(args: NavigationArgs.EditCommentArgs, navigateBack: () -> Unit, navigateToContentViewer: (ContentDomainModel) -> Unit, navigateToCamera: (Int) -> Unit, modifier: Modifier = Modifier, viewModel : EditSensorCommentViewModel){
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

    // result is null while the LiveData holds no value, otherwise whatever the posted OneShot's
    // get() returns.
    EditCommentBody(result = viewModel.result.observeAsState().value?.get(), text = viewModel.text, state = uiState,
        onTextChange = { text -> viewModel.updateComment(text) }, onEditComment = { viewModel.editComment() },
        onRemoveMedia = { viewModel.removeMedia(it) },
        onBackClick = navigateBack, onContentClick = navigateToContentViewer, onCameraClick = navigateToCamera,
        modifier = modifier)
}

/**
 * Draws only from its parameters; its own remembered state is just the discard-dialog flag and a
 * focus requester.
 */
@Composable
fun EditCommentBody(
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    state: EditSensorCommentUiState,
    onEditComment: () -> Unit,
    result: Boolean?,
    onRemoveMedia: (String) -> Unit,
    onBackClick: () -> Unit,
    onContentClick: (ContentDomainModel) -> Unit,
    onCameraClick: (Int) -> Unit,
    modifier: Modifier,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so the keyboard is requested once when the body first enters composition; a
    // null controller skips it.
    LaunchedEffect(Unit) { keyboardController?.show() }

    // Kept with plain remember, so the flag resets if the screen leaves composition, for example
    // on a configuration change.
    var showDiscardDialog by remember { mutableStateOf(false) }
    // Takes over system back: during a save there is nothing to discard, so it navigates
    // immediately; otherwise it opens the dialog.
    BackHandler {
        if (state.isLoading) onBackClick() else showDiscardDialog = true
    }

    if (showDiscardDialog) {
        ConfirmationDialog(
            onConfirm = {
                showDiscardDialog = false
                onBackClick()
            },
            onDismiss = { showDiscardDialog = false },
            titleRes = R.string.dialog_exit_screen_title,
            textRes = R.string.comment_discard_message,
        )
    }

    // Leave the screen once the edit has been saved
    LaunchedEffect(result) {
        // Keyed on result, so this reruns each time the value changes; false or null keeps the
        // user here with their edits.
        if (result == true) onBackClick()
    }

    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { if (state.isLoading) onBackClick() else showDiscardDialog = true }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onEditComment, enabled = !state.isLoading) {
                        // Disabled while loading, so this button can't start a second save while
                        // one is in progress.
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                },
            )
        },
        backgroundColor = MaterialTheme.colors.surface,
    ) { paddingValues ->
        if (state.isLoading) {
            // While a save runs, the field and thumbnails are removed from composition entirely,
            // not just covered.
            LoadingIndicator(Modifier.fillMaxSize().padding(paddingValues))
        } else {
            // The Box stacks the scrolling content and the bottom bar. The bar's Column fills the
            // box and pushes its children to the bottom, over the content.
            Box(Modifier.fillMaxWidth().padding(paddingValues)) {
                Column(Modifier.fillMaxWidth().verticalScrollbar(rememberScrollbarState(), true)) {
                    val focusRequester = remember { FocusRequester() }
                    // This sits in the non-loading branch, so the effect runs again each time
                    // loading ends and the field re-enters composition, requesting focus anew.
                    LaunchedEffect(Unit) { focusRequester.requestFocus() }
                    CommentTextField(
                        value = text,
                        hint = stringResource(R.string.comment_edit_hint),
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                        maxLength = 2000,
                        maxLines = 10,
                        onValueChange = { onTextChange(it) },
                    )
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 16.dp),
                    ) {
                        // One thumbnail per state.media entry; clicks open the content viewer and
                        // removal goes up to viewModel.removeMedia with a String key.
                        items(state.media) { media ->
                            MediaThumbnail(media, onClick = onContentClick, onRemove = onRemoveMedia)
                        }
                    }
                }
                // Bottom bar with the camera button, kept above the keyboard
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Divider(Modifier.fillMaxWidth())
                    Row(
                        Modifier.fillMaxWidth().wrapContentHeight().background(MaterialTheme.colors.footerBackground).imePadding(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The badge is always drawn, showing 0 when no media is attached.
                        BadgedBox(
                            badge = { Badge { Text(state.media.size.toString()) } },
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                        ) {
                            // Passes the current count to the camera route; for example, two
                            // attached items give onCameraClick(2).
                            IconButton(onClick = { onCameraClick(state.media.size) }) {
                                Icon(Icons.Default.Add, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }
}
